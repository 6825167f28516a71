/*
 * Builds and connects the app's dependency-injection graph. A root singleton component holds the
 * application context module and creates the database, the HTTP clients and the Retrofit instances
 * lazily, keeping one of each. Nested components for retained activity state, activities,
 * fragments, views, view models and services keep references to their parents and reach the shared
 * objects through the singleton. They build repositories, data stores and view models again on
 * each request. Builders enforce what each component needs before it exists, and switching
 * providers map an integer id to one construction path in a switch.
 */
package com.talnetro.sba_yawatmal;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.talnetro.kotlinsbalibrary.common.api.GisApi;
import com.talnetro.kotlinsbalibrary.common.api.LocationApi;
import com.talnetro.kotlinsbalibrary.common.api.LoginApi;
import com.talnetro.kotlinsbalibrary.common.api.NearestLatLngApi;
import com.talnetro.kotlinsbalibrary.common.api.TokenApi;
import com.talnetro.kotlinsbalibrary.common.api.UpdateApi;
import com.talnetro.kotlinsbalibrary.common.api.UserDetailsApi;
import com.talnetro.kotlinsbalibrary.common.dao.GisLocDao;
import com.talnetro.kotlinsbalibrary.common.dao.LocationDao;
import com.talnetro.kotlinsbalibrary.common.dao.NearestLatLngDao;
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsDao;
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase;
import com.talnetro.kotlinsbalibrary.common.di.ApiKeyInterceptor;
import com.talnetro.kotlinsbalibrary.common.di.AppAuthenticator;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideAboutCoinsWebServiceFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideApiKeyInterceptorFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideArchivedDaoFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideClientAuthorizeFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideClientFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideConverterFactoryFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideDatabaseFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideDealsCategoriesWebServiceFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideDumpYardTripApiFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideDutyApiFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideEmpDutyApiFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideEmpGcApiFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideEmpGcDaoFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideEmpHouseOnMapDaoFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideEmpWorkHistoryApiFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideGarbageCollectionDaoFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideGcApiFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideGisApiFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideGisLocationDaoFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideGsonFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideLocationApiFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideLocationDaoFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideLoggingInterceptorFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideLoginApiFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideMasterPlateApiFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideNearestLatLngApiFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideNearestLatLongDaoFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideOffersDetailsWebServiceFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideOkHttpClientFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvidePropertyTypeApiFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvidePropertyTypeDaoFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideRedeemHistoryWebServiceFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideRedeemOfferWebServiceFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideRetrofitAuthorizeFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideRetrofitFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideRetrofitRewardsFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideRewardsEmpRegistrationApiFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideScalarsConverterFactoryFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideTokenApiFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideTransactionHistoryWebServiceFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideTripDaoFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideTripHouseDaoFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideUpdateApiFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideUserDetailsApiFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideUserDetailsDaoFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideUserTravelLocDaoFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideVouchersWebServiceFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideWalletLoginWebServiceFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvideWorkHistoryApiFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvidesOkhttpInterceptorFactory;
import com.talnetro.kotlinsbalibrary.common.di.AppModule_ProvidesSessionDataStoreFactory;
import com.talnetro.kotlinsbalibrary.common.location.GisLocationService;
import com.talnetro.kotlinsbalibrary.common.location.GisLocationService_MembersInjector;
import com.talnetro.kotlinsbalibrary.common.repository.LocationRepository;
import com.talnetro.kotlinsbalibrary.common.repository.LoginRepository;
import com.talnetro.kotlinsbalibrary.common.repository.NearestLatLngRepository;
import com.talnetro.kotlinsbalibrary.common.repository.UpdateRepository;
import com.talnetro.kotlinsbalibrary.common.repository.UserDetailsRepository;
import com.talnetro.kotlinsbalibrary.common.ui.archived.ArchivedActivity;
import com.talnetro.kotlinsbalibrary.common.ui.archived.ArchivedViewModel;
import com.talnetro.kotlinsbalibrary.common.ui.archived.ArchivedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.common.ui.inAppUpdate.UpdateDialogFragment;
import com.talnetro.kotlinsbalibrary.common.ui.inAppUpdate.UpdateViewModel;
import com.talnetro.kotlinsbalibrary.common.ui.inAppUpdate.UpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity;
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginViewModel;
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.common.ui.my_location.MyLocationActivity;
import com.talnetro.kotlinsbalibrary.common.ui.my_location.MyLocationViewModel;
import com.talnetro.kotlinsbalibrary.common.ui.my_location.MyLocationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.common.ui.splash.SplashActivity;
import com.talnetro.kotlinsbalibrary.common.ui.splash.SplashViewModel;
import com.talnetro.kotlinsbalibrary.common.ui.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.common.ui.userDetails.viewmodel.UserDetailsViewModel;
import com.talnetro.kotlinsbalibrary.common.ui.userDetails.viewmodel.UserDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.common.ui.workHistoryDetail.WorkHistoryDetailActivity;
import com.talnetro.kotlinsbalibrary.common.ui.workHistoryDetail.WorkHistoryDetailViewModel;
import com.talnetro.kotlinsbalibrary.common.ui.workHistoryDetail.WorkHistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.common.utils.datastore.LanguageDataStore;
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore;
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore;
import com.talnetro.kotlinsbalibrary.ghantagadi.api.AboutCoinsWebService;
import com.talnetro.kotlinsbalibrary.ghantagadi.api.DealsCategoriesWebService;
import com.talnetro.kotlinsbalibrary.ghantagadi.api.DutyApi;
import com.talnetro.kotlinsbalibrary.ghantagadi.api.EmployeeWalletLogin;
import com.talnetro.kotlinsbalibrary.ghantagadi.api.GetOffersDetailsWebService;
import com.talnetro.kotlinsbalibrary.ghantagadi.api.RedeemHistoryWebService;
import com.talnetro.kotlinsbalibrary.ghantagadi.api.RedeemWebService;
import com.talnetro.kotlinsbalibrary.ghantagadi.api.RewardsEmpRegistration;
import com.talnetro.kotlinsbalibrary.ghantagadi.api.ScanQrApi;
import com.talnetro.kotlinsbalibrary.ghantagadi.api.TransactionHistoryWebService;
import com.talnetro.kotlinsbalibrary.ghantagadi.api.VouchersWebService;
import com.talnetro.kotlinsbalibrary.ghantagadi.api.WorkHistoryApi;
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.TripRepository;
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao.TripDao;
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao.TripHouseDao;
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.network.DumpYardTripApi;
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.ArchivedDao;
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.GarbageCollectionDao;
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.UserTravelLocDao;
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.AboutCoinsRepo;
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.DealsCategoriesRepo;
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.DutyRepository;
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.GarbageCollectionRepo;
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.RedeemHistoryRepo;
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.RedeemOfferRepo;
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.RewardsWalletRepository;
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.TransactionHistoryRepo;
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.VouchersRepo;
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.WorkHistoryRepository;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardActivity;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardActivity_MembersInjector;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardViewModel;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.QRScannerActivity;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.QrScannerViewModel;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.QrScannerViewModel_Factory;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.QrScannerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.QrScannerViewModel_MembersInjector;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.about_coins.AboutCoinsActivity;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.about_coins.AboutCoinsViewModel;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.about_coins.AboutCoinsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.category_wise_deals.DealsByCategoriesVM;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.category_wise_deals.DealsByCategoriesVM_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.category_wise_deals.DealsByCategoryActivity;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.my_vouchers.MyVouchersActivity;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.my_vouchers.MyVouchersActivity_MembersInjector;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.my_vouchers.VouchersViewModel;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.my_vouchers.VouchersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem.RedeemActivity;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem.RedeemActivity_MembersInjector;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem.RedeemOfferVM;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem.RedeemOfferVM_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem_history.RedeemHistoryActivity;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem_history.RedeemHistoryActivity_MembersInjector;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem_history.RedeemHistoryVM;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem_history.RedeemHistoryVM_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.registration.RewardsEmpRegVM;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.registration.RewardsEmpRegVM_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.registration.WalletRegistrationActivity;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.registration.WalletRegistrationActivity_MembersInjector;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.rewardScreen.RewardsActivity;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.rewardScreen.RewardsActivity_MembersInjector;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.rewardScreen.RewardsViewModel;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.rewardScreen.RewardsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.work_behaviour.TransactionHistoryActivity;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.work_behaviour.TransactionHistoryVM;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.work_behaviour.TransactionHistoryVM_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.syncOffline.SyncOfflineActivity;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.syncOffline.SyncOfflineActivity_MembersInjector;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.takePhoto.TakePhotoActivity;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.takePhoto.TakePhotoActivity_MembersInjector;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.workHistory.WorkHistoryActivity;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.workHistory.WorkHistoryActivity_MembersInjector;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.workHistory.WorkHistoryViewModel;
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.workHistory.WorkHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.housescanify.api.EmpDutyApi;
import com.talnetro.kotlinsbalibrary.housescanify.api.EmpGcApi;
import com.talnetro.kotlinsbalibrary.housescanify.api.EmpWorkHistoryApi;
import com.talnetro.kotlinsbalibrary.housescanify.api.MasterPlateApi;
import com.talnetro.kotlinsbalibrary.housescanify.api.PropertyTypeApi;
import com.talnetro.kotlinsbalibrary.housescanify.dao.EmpGcDao;
import com.talnetro.kotlinsbalibrary.housescanify.dao.EmpHouseOnMapDao;
import com.talnetro.kotlinsbalibrary.housescanify.dao.PropertyTypeDao;
import com.talnetro.kotlinsbalibrary.housescanify.repository.EmpDutyRepository;
import com.talnetro.kotlinsbalibrary.housescanify.repository.EmpGcRepository;
import com.talnetro.kotlinsbalibrary.housescanify.repository.EmpWorkHistoryRepository;
import com.talnetro.kotlinsbalibrary.housescanify.repository.MasterPlateRepository;
import com.talnetro.kotlinsbalibrary.housescanify.repository.PropertyTypeRepository;
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardActivity;
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardActivity_MembersInjector;
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardViewModel;
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.housescanify.ui.empHistory.EmpHistoryActivity;
import com.talnetro.kotlinsbalibrary.housescanify.ui.empHistory.EmpHistoryActivity_MembersInjector;
import com.talnetro.kotlinsbalibrary.housescanify.ui.empHistory.EmpWorkHistoryViewModel;
import com.talnetro.kotlinsbalibrary.housescanify.ui.empHistory.EmpWorkHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner.EmpQrScannerActivity;
import com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner.EmpQrScannerActivity_MembersInjector;
import com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner.EmpQrViewModel;
import com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner.EmpQrViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.housescanify.ui.empSyncOffline.EmpSyncOfflineActivity;
import com.talnetro.kotlinsbalibrary.housescanify.ui.empSyncOffline.EmpSyncOfflineActivity_MembersInjector;
import com.talnetro.kotlinsbalibrary.housescanify.ui.mapsActivity.MapViewModel;
import com.talnetro.kotlinsbalibrary.housescanify.ui.mapsActivity.MapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talnetro.kotlinsbalibrary.housescanify.ui.mapsActivity.MapsActivity;
import com.talnetro.kotlinsbalibrary.housescanify.ui.masterPlateActivity.MasterPlateActivity;
import com.talnetro.kotlinsbalibrary.housescanify.ui.masterPlateActivity.MasterPlateActivity_MembersInjector;
import com.talnetro.kotlinsbalibrary.housescanify.ui.masterPlateActivity.MasterPlateViewModel;
import com.talnetro.kotlinsbalibrary.housescanify.ui.masterPlateActivity.MasterPlateViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Container for the private component classes and their builders; outside code can reach them only
 * through builder() and the CoreApplication_HiltComponents types that these classes implement or
 * extend.
 */
public final class DaggerCoreApplication_HiltComponents_SingletonC {
  /**
   * The private constructor means the outer class is never instantiated; it only groups the nested
   * types and the static builder() entry point.
   */
  private DaggerCoreApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call; nothing is cached here, so each builder produces an
   * independent singleton graph with its own database and network objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required module for the root component; build() refuses to run until that
   * module has been supplied.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called; build() checks it before constructing
     * SingletonCImpl.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Preconditions.checkNotNull throws a NullPointerException on a null module, so a null can
      // never reach the build() check and be reported there instead.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public CoreApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule() was never called, because the
      // singleton reads the context and application from this module for the database and the data
      // stores.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Creates the retained-activity component; it needs nothing beyond the parent singleton, so
   * build() can be called straight away with no setter calls.
   */
  private static final class ActivityRetainedCBuilder implements CoreApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public CoreApplication_HiltComponents.ActivityRetainedC build() {
      // Each build() call creates a separate ActivityRetainedCImpl, so each has its own cached
      // ActivityRetainedLifecycle.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Creates an activity component under a given retained component; activity() must be called
   * before build().
   */
  private static final class ActivityCBuilder implements CoreApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Only set through activity(); build() rejects the builder while this is still null.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity fails here with a NullPointerException rather than later at build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CoreApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity() was skipped; the activity is passed on to the
      // ActivityCImpl constructor.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Creates a fragment component that sits under a specific activity component and carries all
   * three parent references down.
   */
  private static final class FragmentCBuilder implements CoreApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CoreApplication_HiltComponents.FragmentC build() {
      // Requires fragment() to have been called; the fragment is then handed to FragmentCImpl
      // together with the three parents captured when this builder was made.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Creates a view component nested under a fragment component, so it holds four parent
   * references; view() must be called before build().
   */
  private static final class ViewWithFragmentCBuilder implements CoreApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CoreApplication_HiltComponents.ViewWithFragmentC build() {
      // Rejects the build if no view was supplied; otherwise all four parent references and the
      // view go to ViewWithFragmentCImpl.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Creates a view component under an activity without a fragment in between; it carries the
   * singleton, retained and activity parents.
   */
  private static final class ViewCBuilder implements CoreApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CoreApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException when view() was skipped; the view is then passed to
      // ViewCImpl.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Creates a view-model component; unlike the fragment and view builders it takes only the
   * singleton and retained-activity parents, so view models cannot reach an activity component.
   */
  private static final class ViewModelCBuilder implements CoreApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Holds the handle that becomes the view-model component's savedStateHandle field; it is
     * passed to the one view model in the switch that takes it.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Passed through to ViewModelCImpl's constructor and initialize; build() requires it to be
     * set.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public CoreApplication_HiltComponents.ViewModelC build() {
      // Both setters must have been called: the handle is checked first, then the lifecycle, and
      // either missing value stops the build with an IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A new ViewModelCImpl per build, so each view model built through it has its own component
      // and therefore its own SavedStateHandle.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Creates a service component directly under the singleton; services skip the retained and
   * activity levels entirely.
   */
  private static final class ServiceCBuilder implements CoreApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service is rejected at once with a NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CoreApplication_HiltComponents.ServiceC build() {
      // build() needs service() to have been called first; the service itself is given to
      // ServiceCImpl.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for views inside fragments; it defines no bindings of its own and only keeps its
   * parent references.
   */
  private static final class ViewWithFragmentCImpl extends CoreApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self reference kept in the same style as the other components, so nested builders can be
     * handed this component through a field.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for fragments; it shares the activity's view-model factory and can start view
   * components nested under itself.
   */
  private static final class FragmentCImpl extends CoreApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments use the activity's factory, so a fragment and its activity see the same set of
      // view-model keys and build view models from the same singleton and retained parents.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the fourth parent, so views created here get the
      // fragment level in their chain.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * The update dialog fragment gets nothing from this component, so the method body is empty.
     */
    @Override
    public void injectUpdateDialogFragment(UpdateDialogFragment updateDialogFragment) {
    }
  }

  /**
   * Component for views attached directly to an activity; it holds its parents but provides no
   * bindings of its own.
   */
  private static final class ViewCImpl extends CoreApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Component for activities: it performs field injection for each supported activity, exposes the
   * view-model keys and builders, and creates fragment and view components under itself.
   */
  private static final class ActivityCImpl extends CoreApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference handed to the fragment and view builders so they nest under this activity
     * component.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * This activity needs no fields set by this component, so the method returns at once; the same
     * holds for the other empty inject methods in this class.
     */
    @Override
    public void injectAboutCoinsActivity(AboutCoinsActivity aboutCoinsActivity) {
    }

    @Override
    public void injectArchivedActivity(ArchivedActivity archivedActivity) {
    }

    @Override
    public void injectDashboardActivity(DashboardActivity dashboardActivity) {
      // Delegates to a private helper that sets five fields; the public method exists to satisfy
      // the component interface, and the helper's return value is ignored.
      injectDashboardActivity2(dashboardActivity);
    }

    @Override
    public void injectDealsByCategoryActivity(
        DealsByCategoryActivity dealsByCategoryActivity) {
    }

    @Override
    public void injectMyVouchersActivity(MyVouchersActivity myVouchersActivity) {
      injectMyVouchersActivity2(myVouchersActivity);
    }

    @Override
    public void injectRedeemActivity(RedeemActivity redeemActivity) {
      injectRedeemActivity2(redeemActivity);
    }

    @Override
    public void injectRedeemHistoryActivity(
        RedeemHistoryActivity redeemHistoryActivity) {
      injectRedeemHistoryActivity2(redeemHistoryActivity);
    }

    @Override
    public void injectTransactionHistoryActivity(
        TransactionHistoryActivity transactionHistoryActivity) {
    }

    @Override
    public void injectWalletRegistrationActivity(
        WalletRegistrationActivity walletRegistrationActivity) {
      injectWalletRegistrationActivity2(walletRegistrationActivity);
    }

    @Override
    public void injectRewardsActivity(RewardsActivity rewardsActivity) {
      injectRewardsActivity2(rewardsActivity);
    }

    @Override
    public void injectSyncOfflineActivity(SyncOfflineActivity syncOfflineActivity) {
      injectSyncOfflineActivity2(syncOfflineActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectTakePhotoActivity(TakePhotoActivity takePhotoActivity) {
      injectTakePhotoActivity2(takePhotoActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectMyLocationActivity(MyLocationActivity myLocationActivity) {
    }

    @Override
    public void injectWorkHistoryActivity(WorkHistoryActivity workHistoryActivity) {
      injectWorkHistoryActivity2(workHistoryActivity);
    }

    @Override
    public void injectWorkHistoryDetailActivity(
        WorkHistoryDetailActivity workHistoryDetailActivity) {
    }

    @Override
    public void injectQRScannerActivity(QRScannerActivity qRScannerActivity) {
    }

    /**
     * The dashboard activity for the second module gets DAOs and a repository, in the order the
     * helper lists them.
     */
    @Override
    public void injectEmpDashboardActivity(EmpDashboardActivity empDashboardActivity) {
      injectEmpDashboardActivity2(empDashboardActivity);
    }

    @Override
    public void injectMapsActivity(MapsActivity mapsActivity) {
    }

    @Override
    public void injectEmpHistoryActivity(EmpHistoryActivity empHistoryActivity) {
      injectEmpHistoryActivity2(empHistoryActivity);
    }

    @Override
    public void injectEmpQrScannerActivity(EmpQrScannerActivity empQrScannerActivity) {
      injectEmpQrScannerActivity2(empQrScannerActivity);
    }

    @Override
    public void injectEmpSyncOfflineActivity(EmpSyncOfflineActivity empSyncOfflineActivity) {
      injectEmpSyncOfflineActivity2(empSyncOfflineActivity);
    }

    @Override
    public void injectMasterPlateActivity(MasterPlateActivity masterPlateActivity) {
      injectMasterPlateActivity2(masterPlateActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Creates a new ViewModelCBuilder on each call and pairs it with the key set; view models
      // made through it get a new view-model component, not one shared across calls.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Lists 23 view-model keys, one per view model in ViewModelCImpl's map and switch; adding a
      // view model means adding it here, to the map, the switch, a provider field and initialize,
      // and raising the 23 size hints to match.
      return SetBuilder.<String>newSetBuilder(23).add(AboutCoinsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ArchivedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DealsByCategoriesVM_HiltModules_KeyModule_ProvideFactory.provide()).add(EmpDashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EmpQrViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EmpWorkHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MapViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MasterPlateViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyLocationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(QrScannerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RedeemHistoryVM_HiltModules_KeyModule_ProvideFactory.provide()).add(RedeemOfferVM_HiltModules_KeyModule_ProvideFactory.provide()).add(RewardsEmpRegVM_HiltModules_KeyModule_ProvideFactory.provide()).add(RewardsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TransactionHistoryVM_HiltModules_KeyModule_ProvideFactory.provide()).add(UpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UserDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VouchersViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WorkHistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WorkHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Same builder shape as the factory above; each call returns a new builder tied to this
      // activity's singleton and retained parents.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component as the third parent, so fragment components reach the
      // singleton through it.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views built from here have no fragment level between them and the activity.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets five members of the dashboard activity. The two DAOs and the session data store come
     * from the singleton; the trip and garbage-collection repositories are built new for this
     * activity.
     */
    private DashboardActivity injectDashboardActivity2(DashboardActivity instance) {
      DashboardActivity_MembersInjector.injectGarbageCollectionDao(instance, singletonCImpl.garbageCollectionDao());
      DashboardActivity_MembersInjector.injectArchivedDao(instance, singletonCImpl.archivedDao());
      // tripRepository() builds a fresh TripRepository from the trip DAO, the trip-house DAO and
      // the authorized trip API.
      DashboardActivity_MembersInjector.injectTripRepository(instance, tripRepository());
      DashboardActivity_MembersInjector.injectSessionDataStore(instance, singletonCImpl.sessionDataStore());
      DashboardActivity_MembersInjector.injectGarbageCollectionRepo(instance, garbageCollectionRepo());
      return instance;
    }

    /**
     * Each rewards-related activity helper below receives its own new UserDataStore, since
     * userDataStore() constructs one on each call.
     */
    private MyVouchersActivity injectMyVouchersActivity2(MyVouchersActivity instance) {
      MyVouchersActivity_MembersInjector.injectDataStore(instance, userDataStore());
      return instance;
    }

    /**
     * Only the user data store is set, under the member name used by this activity's injector.
     */
    private RedeemActivity injectRedeemActivity2(RedeemActivity instance) {
      RedeemActivity_MembersInjector.injectUserManagerDataStore(instance, userDataStore());
      return instance;
    }

    private RedeemHistoryActivity injectRedeemHistoryActivity2(RedeemHistoryActivity instance) {
      RedeemHistoryActivity_MembersInjector.injectDataStore(instance, userDataStore());
      return instance;
    }

    /**
     * Receives a UserDataStore built from the application context taken from the singleton's
     * module.
     */
    private WalletRegistrationActivity injectWalletRegistrationActivity2(
        WalletRegistrationActivity instance) {
      WalletRegistrationActivity_MembersInjector.injectUserDataStore(instance, userDataStore());
      return instance;
    }

    private RewardsActivity injectRewardsActivity2(RewardsActivity instance) {
      RewardsActivity_MembersInjector.injectUserDataStore(instance, userDataStore());
      return instance;
    }

    /**
     * Gets the same five dependencies as the dashboard helper above but sets them in a different
     * order; the order has no effect because each value is computed before it is set.
     */
    private SyncOfflineActivity injectSyncOfflineActivity2(SyncOfflineActivity instance) {
      SyncOfflineActivity_MembersInjector.injectGarbageCollectionDao(instance, singletonCImpl.garbageCollectionDao());
      SyncOfflineActivity_MembersInjector.injectSessionDataStore(instance, singletonCImpl.sessionDataStore());
      SyncOfflineActivity_MembersInjector.injectTripRepository(instance, tripRepository());
      SyncOfflineActivity_MembersInjector.injectArchivedDao(instance, singletonCImpl.archivedDao());
      SyncOfflineActivity_MembersInjector.injectGarbageCollectionRepo(instance, garbageCollectionRepo());
      return instance;
    }

    /**
     * Receives the session data store from the singleton plus a new UserDataStore built here.
     */
    private TakePhotoActivity injectTakePhotoActivity2(TakePhotoActivity instance) {
      TakePhotoActivity_MembersInjector.injectSessionDataStore(instance, singletonCImpl.sessionDataStore());
      TakePhotoActivity_MembersInjector.injectUserDataStore(instance, userDataStore());
      return instance;
    }

    /**
     * Needs only the session data store; work history itself is fetched by the view model, not
     * through this activity.
     */
    private WorkHistoryActivity injectWorkHistoryActivity2(WorkHistoryActivity instance) {
      WorkHistoryActivity_MembersInjector.injectSessionDataStore(instance, singletonCImpl.sessionDataStore());
      return instance;
    }

    /**
     * Sets DAOs, the archived DAO and a new EmpGcRepository for the employee dashboard.
     */
    private EmpDashboardActivity injectEmpDashboardActivity2(EmpDashboardActivity instance) {
      EmpDashboardActivity_MembersInjector.injectEmpGcDao(instance, singletonCImpl.empGcDao());
      // Two separate members receive house-on-map DAOs; each is obtained by its own call into the
      // singleton, which reads the one cached database both times.
      EmpDashboardActivity_MembersInjector.injectHouseOnMapDao(instance, singletonCImpl.empHouseOnMapDao());
      EmpDashboardActivity_MembersInjector.injectEmpHouseOnMapDao(instance, singletonCImpl.empHouseOnMapDao());
      EmpDashboardActivity_MembersInjector.injectArchivedDao(instance, singletonCImpl.archivedDao());
      EmpDashboardActivity_MembersInjector.injectEmpGcRepository(instance, empGcRepository());
      return instance;
    }

    /**
     * Only the session data store is injected into this history screen.
     */
    private EmpHistoryActivity injectEmpHistoryActivity2(EmpHistoryActivity instance) {
      EmpHistoryActivity_MembersInjector.injectSessionDataStore(instance, singletonCImpl.sessionDataStore());
      return instance;
    }

    private EmpQrScannerActivity injectEmpQrScannerActivity2(EmpQrScannerActivity instance) {
      EmpQrScannerActivity_MembersInjector.injectUserDataStore(instance, userDataStore());
      return instance;
    }

    /**
     * Receives the same set of dependencies as the employee dashboard helper, in the same order.
     */
    private EmpSyncOfflineActivity injectEmpSyncOfflineActivity2(
        EmpSyncOfflineActivity instance) {
      EmpSyncOfflineActivity_MembersInjector.injectEmpGcDao(instance, singletonCImpl.empGcDao());
      EmpSyncOfflineActivity_MembersInjector.injectHouseOnMapDao(instance, singletonCImpl.empHouseOnMapDao());
      EmpSyncOfflineActivity_MembersInjector.injectEmpHouseOnMapDao(instance, singletonCImpl.empHouseOnMapDao());
      EmpSyncOfflineActivity_MembersInjector.injectArchivedDao(instance, singletonCImpl.archivedDao());
      EmpSyncOfflineActivity_MembersInjector.injectEmpGcRepository(instance, empGcRepository());
      return instance;
    }

    private MasterPlateActivity injectMasterPlateActivity2(MasterPlateActivity instance) {
      MasterPlateActivity_MembersInjector.injectUserDataStore(instance, userDataStore());
      return instance;
    }

    /**
     * Builds a new TripRepository for each call; the DAOs come from the shared cached database and
     * the API from the authorized Retrofit.
     */
    private TripRepository tripRepository() {
      return new TripRepository(singletonCImpl.tripDao(), singletonCImpl.tripHouseDao(), singletonCImpl.dumpYardTripApi());
    }

    /**
     * Builds a new GarbageCollectionRepo around the scan API from the authorized Retrofit.
     */
    private GarbageCollectionRepo garbageCollectionRepo() {
      return new GarbageCollectionRepo(singletonCImpl.scanQrApi());
    }

    /**
     * Not cached: each call constructs a new UserDataStore from the application context.
     */
    private UserDataStore userDataStore() {
      return new UserDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Fresh repository per call, wrapping the employee garbage-collection API.
     */
    private EmpGcRepository empGcRepository() {
      return new EmpGcRepository(singletonCImpl.empGcApi());
    }
  }

  /**
   * Component that outlives activity configuration changes; it holds one lazily built
   * ActivityRetainedLifecycle and creates activity components under itself.
   */
  private static final class ActivityRetainedCImpl extends CoreApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned in initialize() during construction, before the component can be used, so get()
     * never sees a null field.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck caches the first value returned by the switching provider, so
      // getActivityRetainedLifecycle() returns one lifecycle object for the life of this
      // component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call runs case 0 of the switching provider below; later calls return the cached
      // object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Maps an id to one construction path; this component has only id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is wired in initialize(); any other id means a provider was created with a
        // number the switch does not handle.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Throws AssertionError with the offending id rather than returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root component: it holds the application context module, keeps eight lazily created shared
   * objects behind DoubleCheck providers, and offers factory methods that rebuild DAOs and APIs
   * from those shared objects on each call.
   */
  private static final class SingletonCImpl extends CoreApplication_HiltComponents.SingletonC {
    /**
     * Read by the data-store, database and view-model paths for the Context and Application they
     * need.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * One database per singleton component; the DAO methods below all read from this cached
     * instance.
     */
    private Provider<SbaDatabase> provideDatabaseProvider;

    /**
     * The logging interceptor is shared: both the plain client and the authorized client read it
     * from this provider.
     */
    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    /**
     * Plain client with only the logging interceptor; it backs the plain Retrofit used for the
     * token API.
     */
    private Provider<OkHttpClient> provideClientProvider;

    /**
     * Plain Retrofit built on the plain client; in this class only tokenApi() reads it.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Authorized client combining logging, the session-based interceptor and the authenticator.
     */
    private Provider<OkHttpClient> provideClientAuthorizeProvider;

    /**
     * Authorized Retrofit; most API factory methods in this class build their service from it.
     */
    private Provider<Retrofit> provideRetrofitAuthorizeProvider;

    /**
     * Cached interceptor used only to build the client behind the rewards Retrofit.
     */
    private Provider<ApiKeyInterceptor> provideApiKeyInterceptorProvider;

    /**
     * Rewards Retrofit; the rewards-related web services are created from it.
     */
    private Provider<Retrofit> provideRetrofitRewardsProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // All provider fields are assigned before the constructor returns, so no caller can reach a
      // null provider.
      initialize(applicationContextModuleParam);

    }

    private GarbageCollectionDao garbageCollectionDao() {
      // provideDatabaseProvider.get() returns the same cached database after the first call, so
      // only the DAO lookup in the factory is repeated on each call.
      return AppModule_ProvideGarbageCollectionDaoFactory.provideGarbageCollectionDao(provideDatabaseProvider.get());
    }

    private ArchivedDao archivedDao() {
      return AppModule_ProvideArchivedDaoFactory.provideArchivedDao(provideDatabaseProvider.get());
    }

    private TripDao tripDao() {
      return AppModule_ProvideTripDaoFactory.provideTripDao(provideDatabaseProvider.get());
    }

    private TripHouseDao tripHouseDao() {
      return AppModule_ProvideTripHouseDaoFactory.provideTripHouseDao(provideDatabaseProvider.get());
    }

    private SessionDataStore sessionDataStore() {
      // Not cached here: each call asks the factory again with the application context, so whether
      // callers share one data store depends on that factory.
      return AppModule_ProvidesSessionDataStoreFactory.providesSessionDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private Interceptor interceptor() {
      // Built from a session data store obtained on this call; the authorized client factory reads
      // it once, when that client is first created.
      return AppModule_ProvidesOkhttpInterceptorFactory.providesOkhttpInterceptor(sessionDataStore());
    }

    private Converter.Factory converterFactory() {
      // Each call passes a Gson from the factory into the converter; it runs once per Retrofit
      // instance, since the Retrofit results themselves are cached.
      return AppModule_ProvideConverterFactoryFactory.provideConverterFactory(AppModule_ProvideGsonFactory.provideGson());
    }

    private TokenApi tokenApi() {
      // Uses the plain Retrofit, so building the authenticator does not depend on the authorized
      // Retrofit that the authenticator itself ends up inside.
      return AppModule_ProvideTokenApiFactory.provideTokenApi(provideRetrofitProvider.get());
    }

    private AppAuthenticator appAuthenticator() {
      // A new authenticator per call; in practice it is called only while building the authorized
      // client, which is cached, so one authenticator ends up inside that client.
      return new AppAuthenticator(sessionDataStore(), tokenApi());
    }

    private DumpYardTripApi dumpYardTripApi() {
      // Trip API on the authorized Retrofit; the Retrofit is shared, and the service object comes
      // from the factory on each call.
      return AppModule_ProvideDumpYardTripApiFactory.provideDumpYardTripApi(provideRetrofitAuthorizeProvider.get());
    }

    private ScanQrApi scanQrApi() {
      // The factory name and the returned type differ; this method returns the ScanQrApi that the
      // garbage-collection repositories wrap.
      return AppModule_ProvideGcApiFactory.provideGcApi(provideRetrofitAuthorizeProvider.get());
    }

    private EmpGcDao empGcDao() {
      return AppModule_ProvideEmpGcDaoFactory.provideEmpGcDao(provideDatabaseProvider.get());
    }

    private EmpHouseOnMapDao empHouseOnMapDao() {
      return AppModule_ProvideEmpHouseOnMapDaoFactory.provideEmpHouseOnMapDao(provideDatabaseProvider.get());
    }

    private EmpGcApi empGcApi() {
      return AppModule_ProvideEmpGcApiFactory.provideEmpGcApi(provideRetrofitAuthorizeProvider.get());
    }

    private OkHttpClient okHttpClient() {
      // Not cached itself, but its only caller is the rewards Retrofit case, which is cached, so
      // it runs once per singleton; each run reuses the cached API-key interceptor.
      return AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(provideApiKeyInterceptorProvider.get());
    }

    private AboutCoinsWebService aboutCoinsWebService() {
      // Rewards services like this one use the rewards Retrofit, not the authorized one, so they
      // carry the API-key interceptor rather than the session interceptor and authenticator.
      return AppModule_ProvideAboutCoinsWebServiceFactory.provideAboutCoinsWebService(provideRetrofitRewardsProvider.get());
    }

    private DutyApi dutyApi() {
      return AppModule_ProvideDutyApiFactory.provideDutyApi(provideRetrofitAuthorizeProvider.get());
    }

    private EmployeeWalletLogin employeeWalletLogin() {
      return AppModule_ProvideWalletLoginWebServiceFactory.provideWalletLoginWebService(provideRetrofitRewardsProvider.get());
    }

    private RewardsEmpRegistration rewardsEmpRegistration() {
      return AppModule_ProvideRewardsEmpRegistrationApiFactory.provideRewardsEmpRegistrationApi(provideRetrofitRewardsProvider.get());
    }

    private NearestLatLngDao nearestLatLngDao() {
      // The method name and the factory name spell this DAO differently; it reads from the same
      // cached database as the other DAOs.
      return AppModule_ProvideNearestLatLongDaoFactory.provideNearestLatLongDao(provideDatabaseProvider.get());
    }

    private DealsCategoriesWebService dealsCategoriesWebService() {
      return AppModule_ProvideDealsCategoriesWebServiceFactory.provideDealsCategoriesWebService(provideRetrofitRewardsProvider.get());
    }

    private EmpDutyApi empDutyApi() {
      return AppModule_ProvideEmpDutyApiFactory.provideEmpDutyApi(provideRetrofitAuthorizeProvider.get());
    }

    private GisLocDao gisLocDao() {
      return AppModule_ProvideGisLocationDaoFactory.provideGisLocationDao(provideDatabaseProvider.get());
    }

    private GisApi gisApi() {
      return AppModule_ProvideGisApiFactory.provideGisApi(provideRetrofitAuthorizeProvider.get());
    }

    private PropertyTypeDao propertyTypeDao() {
      return AppModule_ProvidePropertyTypeDaoFactory.providePropertyTypeDao(provideDatabaseProvider.get());
    }

    private PropertyTypeApi propertyTypeApi() {
      return AppModule_ProvidePropertyTypeApiFactory.providePropertyTypeApi(provideRetrofitAuthorizeProvider.get());
    }

    private MasterPlateApi masterPlateApi() {
      return AppModule_ProvideMasterPlateApiFactory.provideMasterPlateApi(provideRetrofitAuthorizeProvider.get());
    }

    private EmpWorkHistoryApi empWorkHistoryApi() {
      return AppModule_ProvideEmpWorkHistoryApiFactory.provideEmpWorkHistoryApi(provideRetrofitAuthorizeProvider.get());
    }

    private LoginApi loginApi() {
      // Login goes through the authorized Retrofit like the other account and location APIs in
      // this class.
      return AppModule_ProvideLoginApiFactory.provideLoginApi(provideRetrofitAuthorizeProvider.get());
    }

    private UserDetailsApi userDetailsApi() {
      return AppModule_ProvideUserDetailsApiFactory.provideUserDetailsApi(provideRetrofitAuthorizeProvider.get());
    }

    private UserDetailsDao userDetailsDao() {
      return AppModule_ProvideUserDetailsDaoFactory.provideUserDetailsDao(provideDatabaseProvider.get());
    }

    private NearestLatLngApi nearestLatLngApi() {
      return AppModule_ProvideNearestLatLngApiFactory.provideNearestLatLngApi(provideRetrofitAuthorizeProvider.get());
    }

    private RedeemHistoryWebService redeemHistoryWebService() {
      return AppModule_ProvideRedeemHistoryWebServiceFactory.provideRedeemHistoryWebService(provideRetrofitRewardsProvider.get());
    }

    private GetOffersDetailsWebService getOffersDetailsWebService() {
      return AppModule_ProvideOffersDetailsWebServiceFactory.provideOffersDetailsWebService(provideRetrofitRewardsProvider.get());
    }

    private RedeemWebService redeemWebService() {
      return AppModule_ProvideRedeemOfferWebServiceFactory.provideRedeemOfferWebService(provideRetrofitRewardsProvider.get());
    }

    private UpdateApi updateApi() {
      return AppModule_ProvideUpdateApiFactory.provideUpdateApi(provideRetrofitAuthorizeProvider.get());
    }

    private TransactionHistoryWebService transactionHistoryWebService() {
      return AppModule_ProvideTransactionHistoryWebServiceFactory.provideTransactionHistoryWebService(provideRetrofitRewardsProvider.get());
    }

    private VouchersWebService vouchersWebService() {
      return AppModule_ProvideVouchersWebServiceFactory.provideVouchersWebService(provideRetrofitRewardsProvider.get());
    }

    private WorkHistoryApi workHistoryApi() {
      return AppModule_ProvideWorkHistoryApiFactory.provideWorkHistoryApi(provideRetrofitAuthorizeProvider.get());
    }

    private LocationApi locationApi() {
      return AppModule_ProvideLocationApiFactory.provideLocationApi(provideRetrofitAuthorizeProvider.get());
    }

    private LocationDao locationDao() {
      return AppModule_ProvideLocationDaoFactory.provideLocationDao(provideDatabaseProvider.get());
    }

    private UserTravelLocDao userTravelLocDao() {
      return AppModule_ProvideUserTravelLocDaoFactory.provideUserTravelLocDao(provideDatabaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Providers are created lazily; a SwitchingProvider reads the other provider fields only
      // inside get(), so assignment order here does not matter as long as all eight are set before
      // first use.
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<SbaDatabase>(singletonCImpl, 0));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 3));
      this.provideClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 5));
      // Ids follow the switch cases, not the assignment order: the plain client is case 5 yet
      // assigned before the plain Retrofit (case 4) and the authorized pair (cases 2 and 1).
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
      this.provideClientAuthorizeProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
      // Example: the first get() here runs case 1, which calls the authorized client provider
      // (case 2); that builds logging (case 3), the interceptor and the authenticator, whose token
      // API calls case 4, which calls case 5. One request thus creates and caches five objects,
      // and later calls return the cached Retrofit.
      this.provideRetrofitAuthorizeProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 1));
      this.provideApiKeyInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ApiKeyInterceptor>(singletonCImpl, 7));
      // The rewards Retrofit (case 6) pulls in the API-key interceptor (case 7) on first use;
      // neither touches the session-based objects.
      this.provideRetrofitRewardsProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));
    }

    @Override
    public void injectCoreApplication(CoreApplication coreApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no module contributes a value for this flag.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder and thus, once built, a new retained component with its
      // own lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Service components hang directly off the singleton and share its cached objects.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Switch-based provider for the singleton's eight cached objects; each case calls a module
     * factory with dependencies pulled from the singleton at the time of get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Reached only through the DoubleCheck wrappers set in initialize(), so each case runs at
        // most once per singleton in normal use.
        switch (id) {
          case 0: // com.talnetro.kotlinsbalibrary.common.database.SbaDatabase 
          // The database factory receives the Application from the context module.
          return (T) AppModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 1: // retrofit2.Retrofit 
          // Unlike the rewards Retrofit, the authorized Retrofit gets both the Gson converter and
          // a scalars converter.
          return (T) AppModule_ProvideRetrofitAuthorizeFactory.provideRetrofitAuthorize(singletonCImpl.provideClientAuthorizeProvider.get(), singletonCImpl.converterFactory(), AppModule_ProvideScalarsConverterFactoryFactory.provideScalarsConverterFactory());

          case 2: // okhttp3.OkHttpClient 
          // Combines the shared logging interceptor with the session interceptor and the
          // authenticator, both built on the spot from the singleton's factory methods.
          return (T) AppModule_ProvideClientAuthorizeFactory.provideClientAuthorize(singletonCImpl.provideLoggingInterceptorProvider.get(), singletonCImpl.interceptor(), singletonCImpl.appAuthenticator());

          case 3: // okhttp3.logging.HttpLoggingInterceptor 
          // No inputs; the cached result is reused by both the plain and the authorized clients.
          return (T) AppModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor();

          case 4: // retrofit2.Retrofit 
          // Same converters as case 1, but built on the plain client so the token API carries
          // neither the session interceptor nor the authenticator.
          return (T) AppModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideClientProvider.get(), singletonCImpl.converterFactory(), AppModule_ProvideScalarsConverterFactoryFactory.provideScalarsConverterFactory());

          case 5: // okhttp3.OkHttpClient 
          // Built only from the cached logging interceptor.
          return (T) AppModule_ProvideClientFactory.provideClient(singletonCImpl.provideLoggingInterceptorProvider.get());

          case 6: // retrofit2.Retrofit 
          // Built from the client that okHttpClient() creates with the API-key interceptor; no
          // scalars converter is added here.
          return (T) AppModule_ProvideRetrofitRewardsFactory.provideRetrofitRewards(singletonCImpl.okHttpClient(), singletonCImpl.converterFactory());

          case 7: // com.talnetro.kotlinsbalibrary.common.di.ApiKeyInterceptor 
          return (T) AppModule_ProvideApiKeyInterceptorFactory.provideApiKeyInterceptor();

          // An id outside 0 to 7 throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for one view-model instance: it holds the SavedStateHandle, creates a provider per
   * view model, and builds the repositories those view models need, new on each request.
   */
  private static final class ViewModelCImpl extends CoreApplication_HiltComponents.ViewModelC {
    /**
     * Kept as a field because case 20 of the switch reads it after construction.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The 23 provider fields below are not wrapped in DoubleCheck, so each get() constructs a new
     * view model along with new repositories.
     */
    private Provider<AboutCoinsViewModel> aboutCoinsViewModelProvider;

    private Provider<ArchivedViewModel> archivedViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<DealsByCategoriesVM> dealsByCategoriesVMProvider;

    private Provider<EmpDashboardViewModel> empDashboardViewModelProvider;

    private Provider<EmpQrViewModel> empQrViewModelProvider;

    private Provider<EmpWorkHistoryViewModel> empWorkHistoryViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<MasterPlateViewModel> masterPlateViewModelProvider;

    private Provider<MyLocationViewModel> myLocationViewModelProvider;

    private Provider<QrScannerViewModel> qrScannerViewModelProvider;

    private Provider<RedeemHistoryVM> redeemHistoryVMProvider;

    private Provider<RedeemOfferVM> redeemOfferVMProvider;

    private Provider<RewardsEmpRegVM> rewardsEmpRegVMProvider;

    private Provider<RewardsViewModel> rewardsViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TransactionHistoryVM> transactionHistoryVMProvider;

    private Provider<UpdateViewModel> updateViewModelProvider;

    private Provider<UserDetailsViewModel> userDetailsViewModelProvider;

    private Provider<VouchersViewModel> vouchersViewModelProvider;

    private Provider<WorkHistoryDetailViewModel> workHistoryDetailViewModelProvider;

    private Provider<WorkHistoryViewModel> workHistoryViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Providers are assigned in initialize() before this constructor returns, so
      // getHiltViewModelMap() never holds a null provider.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    private GarbageCollectionRepo garbageCollectionRepo() {
      // A second copy of the same recipe as ActivityCImpl's; each component builds its own
      // repository objects rather than sharing them.
      return new GarbageCollectionRepo(singletonCImpl.scanQrApi());
    }

    private NearestLatLngRepository nearestLatLngRepository() {
      return new NearestLatLngRepository(singletonCImpl.nearestLatLngApi());
    }

    /**
     * Second stage of building QrScannerViewModel: after its constructor runs, three members are
     * set on the same instance, which is then returned.
     */
    private QrScannerViewModel injectQrScannerViewModel(QrScannerViewModel instance) {
      QrScannerViewModel_MembersInjector.injectNearestLatLngRepository(instance, nearestLatLngRepository());
      QrScannerViewModel_MembersInjector.injectNearestLatLngDao(instance, singletonCImpl.nearestLatLngDao());
      QrScannerViewModel_MembersInjector.injectUserDataStore(instance, userDataStore());
      return instance;
    }

    /**
     * Each call makes a new UserDataStore; view models that take one in their constructor get
     * their own instance.
     */
    private UserDataStore userDataStore() {
      return new UserDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private TripRepository tripRepository() {
      return new TripRepository(singletonCImpl.tripDao(), singletonCImpl.tripHouseDao(), singletonCImpl.dumpYardTripApi());
    }

    private AboutCoinsRepo aboutCoinsRepo() {
      return new AboutCoinsRepo(singletonCImpl.aboutCoinsWebService());
    }

    private DutyRepository dutyRepository() {
      return new DutyRepository(singletonCImpl.dutyApi());
    }

    private RewardsWalletRepository rewardsWalletRepository() {
      // The wallet repository wraps two rewards services: the wallet login and the employee
      // registration API.
      return new RewardsWalletRepository(singletonCImpl.employeeWalletLogin(), singletonCImpl.rewardsEmpRegistration());
    }

    private LanguageDataStore languageDataStore() {
      // A new LanguageDataStore per call, built from the application context; only the two
      // dashboard view models receive it.
      return new LanguageDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private DealsCategoriesRepo dealsCategoriesRepo() {
      return new DealsCategoriesRepo(singletonCImpl.dealsCategoriesWebService());
    }

    private EmpDutyRepository empDutyRepository() {
      return new EmpDutyRepository(singletonCImpl.empDutyApi());
    }

    private PropertyTypeRepository propertyTypeRepository() {
      return new PropertyTypeRepository(singletonCImpl.propertyTypeApi());
    }

    private EmpGcRepository empGcRepository() {
      return new EmpGcRepository(singletonCImpl.empGcApi());
    }

    private MasterPlateRepository masterPlateRepository() {
      // Wraps two services, the employee garbage-collection API and the master-plate API, both on
      // the authorized Retrofit.
      return new MasterPlateRepository(singletonCImpl.empGcApi(), singletonCImpl.masterPlateApi());
    }

    private EmpWorkHistoryRepository empWorkHistoryRepository() {
      return new EmpWorkHistoryRepository(singletonCImpl.empWorkHistoryApi());
    }

    private LoginRepository loginRepository() {
      return new LoginRepository(singletonCImpl.loginApi());
    }

    private UserDetailsRepository userDetailsRepository() {
      return new UserDetailsRepository(singletonCImpl.userDetailsApi());
    }

    private RedeemHistoryRepo redeemHistoryRepo() {
      return new RedeemHistoryRepo(singletonCImpl.redeemHistoryWebService());
    }

    private RedeemOfferRepo redeemOfferRepo() {
      // Wraps two rewards services: the offer-details service and the redeem service.
      return new RedeemOfferRepo(singletonCImpl.getOffersDetailsWebService(), singletonCImpl.redeemWebService());
    }

    private UpdateRepository updateRepository() {
      return new UpdateRepository(singletonCImpl.updateApi());
    }

    private TransactionHistoryRepo transactionHistoryRepo() {
      return new TransactionHistoryRepo(singletonCImpl.transactionHistoryWebService());
    }

    private VouchersRepo vouchersRepo() {
      return new VouchersRepo(singletonCImpl.vouchersWebService());
    }

    private WorkHistoryRepository workHistoryRepository() {
      return new WorkHistoryRepository(singletonCImpl.workHistoryApi());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 22 match the switch cases and follow the alphabetical order of the view-model
      // class names; the map below lists its providers in the same order.
      this.aboutCoinsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.archivedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.dealsByCategoriesVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.empDashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.empQrViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.empWorkHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.mapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.masterPlateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.myLocationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.qrScannerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.redeemHistoryVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.redeemOfferVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.rewardsEmpRegVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.rewardsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.transactionHistoryVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.updateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.userDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.vouchersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.workHistoryDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.workHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names; the raw Provider casts let typed providers sit in a
      // Provider<ViewModel> map. The size hint is 23, one entry per provider field above.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(23).put("com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.about_coins.AboutCoinsViewModel", ((Provider) aboutCoinsViewModelProvider)).put("com.talnetro.kotlinsbalibrary.common.ui.archived.ArchivedViewModel", ((Provider) archivedViewModelProvider)).put("com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardViewModel", ((Provider) dashboardViewModelProvider)).put("com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.category_wise_deals.DealsByCategoriesVM", ((Provider) dealsByCategoriesVMProvider)).put("com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardViewModel", ((Provider) empDashboardViewModelProvider)).put("com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner.EmpQrViewModel", ((Provider) empQrViewModelProvider)).put("com.talnetro.kotlinsbalibrary.housescanify.ui.empHistory.EmpWorkHistoryViewModel", ((Provider) empWorkHistoryViewModelProvider)).put("com.talnetro.kotlinsbalibrary.common.ui.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.talnetro.kotlinsbalibrary.housescanify.ui.mapsActivity.MapViewModel", ((Provider) mapViewModelProvider)).put("com.talnetro.kotlinsbalibrary.housescanify.ui.masterPlateActivity.MasterPlateViewModel", ((Provider) masterPlateViewModelProvider)).put("com.talnetro.kotlinsbalibrary.common.ui.my_location.MyLocationViewModel", ((Provider) myLocationViewModelProvider)).put("com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.QrScannerViewModel", ((Provider) qrScannerViewModelProvider)).put("com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem_history.RedeemHistoryVM", ((Provider) redeemHistoryVMProvider)).put("com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem.RedeemOfferVM", ((Provider) redeemOfferVMProvider)).put("com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.registration.RewardsEmpRegVM", ((Provider) rewardsEmpRegVMProvider)).put("com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.rewardScreen.RewardsViewModel", ((Provider) rewardsViewModelProvider)).put("com.talnetro.kotlinsbalibrary.common.ui.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.work_behaviour.TransactionHistoryVM", ((Provider) transactionHistoryVMProvider)).put("com.talnetro.kotlinsbalibrary.common.ui.inAppUpdate.UpdateViewModel", ((Provider) updateViewModelProvider)).put("com.talnetro.kotlinsbalibrary.common.ui.userDetails.viewmodel.UserDetailsViewModel", ((Provider) userDetailsViewModelProvider)).put("com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.my_vouchers.VouchersViewModel", ((Provider) vouchersViewModelProvider)).put("com.talnetro.kotlinsbalibrary.common.ui.workHistoryDetail.WorkHistoryDetailViewModel", ((Provider) workHistoryDetailViewModelProvider)).put("com.talnetro.kotlinsbalibrary.ghantagadi.ui.workHistory.WorkHistoryViewModel", ((Provider) workHistoryViewModelProvider)).build();
    }

    /**
     * Switch-based provider for the 23 view models; each case reads dependencies from the
     * view-model component or the singleton at the moment get() runs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a new view model; nothing here caches results.
        switch (id) {
          case 0: // com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.about_coins.AboutCoinsViewModel 
          // The view model gets a new AboutCoinsRepo built on the rewards Retrofit.
          return (T) new AboutCoinsViewModel(viewModelCImpl.aboutCoinsRepo());

          case 1: // com.talnetro.kotlinsbalibrary.common.ui.archived.ArchivedViewModel 
          return (T) new ArchivedViewModel(singletonCImpl.archivedDao());

          case 2: // com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardViewModel 
          // Seven constructor arguments in a fixed order: two new repositories, a new
          // UserDataStore, the session data store, the archived DAO, a new LanguageDataStore and
          // the nearest-location DAO; the order must match the constructor's parameters.
          return (T) new DashboardViewModel(viewModelCImpl.dutyRepository(), viewModelCImpl.rewardsWalletRepository(), viewModelCImpl.userDataStore(), singletonCImpl.sessionDataStore(), singletonCImpl.archivedDao(), viewModelCImpl.languageDataStore(), singletonCImpl.nearestLatLngDao());

          case 3: // com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.category_wise_deals.DealsByCategoriesVM 
          return (T) new DealsByCategoriesVM(viewModelCImpl.dealsCategoriesRepo());

          case 4: // com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardViewModel 
          // Ten arguments mixing new repositories and data stores from this component with DAOs,
          // the GIS API and the session store from the singleton.
          return (T) new EmpDashboardViewModel(viewModelCImpl.empDutyRepository(), singletonCImpl.sessionDataStore(), viewModelCImpl.userDataStore(), viewModelCImpl.languageDataStore(), singletonCImpl.archivedDao(), singletonCImpl.empHouseOnMapDao(), singletonCImpl.gisLocDao(), singletonCImpl.gisApi(), singletonCImpl.propertyTypeDao(), viewModelCImpl.propertyTypeRepository());

          case 5: // com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner.EmpQrViewModel 
          // Receives new employee garbage-collection and master-plate repositories; both wrap the
          // same employee garbage-collection API from the authorized Retrofit.
          return (T) new EmpQrViewModel(singletonCImpl.empHouseOnMapDao(), viewModelCImpl.empGcRepository(), viewModelCImpl.masterPlateRepository(), singletonCImpl.empGcDao(), singletonCImpl.propertyTypeDao(), viewModelCImpl.userDataStore());

          case 6: // com.talnetro.kotlinsbalibrary.housescanify.ui.empHistory.EmpWorkHistoryViewModel 
          return (T) new EmpWorkHistoryViewModel(viewModelCImpl.empWorkHistoryRepository());

          case 7: // com.talnetro.kotlinsbalibrary.common.ui.login.LoginViewModel 
          // Login receives the login and user-details repositories plus both data stores and the
          // user-details DAO.
          return (T) new LoginViewModel(viewModelCImpl.loginRepository(), viewModelCImpl.userDataStore(), singletonCImpl.sessionDataStore(), viewModelCImpl.userDetailsRepository(), singletonCImpl.userDetailsDao());

          case 8: // com.talnetro.kotlinsbalibrary.housescanify.ui.mapsActivity.MapViewModel 
          return (T) new MapViewModel(viewModelCImpl.userDataStore());

          case 9: // com.talnetro.kotlinsbalibrary.housescanify.ui.masterPlateActivity.MasterPlateViewModel 
          return (T) new MasterPlateViewModel(viewModelCImpl.masterPlateRepository());

          case 10: // com.talnetro.kotlinsbalibrary.common.ui.my_location.MyLocationViewModel 
          return (T) new MyLocationViewModel(viewModelCImpl.userDataStore());

          case 11: // com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.QrScannerViewModel 
          // Built in two steps: the factory runs the five-argument constructor, then member
          // injection adds three more fields. Since userDataStore() creates a new object on each
          // call, the constructor and the injected member receive two separate UserDataStore
          // instances.
          return (T) viewModelCImpl.injectQrScannerViewModel(QrScannerViewModel_Factory.newInstance(viewModelCImpl.garbageCollectionRepo(), singletonCImpl.garbageCollectionDao(), viewModelCImpl.tripRepository(), singletonCImpl.sessionDataStore(), viewModelCImpl.userDataStore()));

          case 12: // com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem_history.RedeemHistoryVM 
          return (T) new RedeemHistoryVM(viewModelCImpl.redeemHistoryRepo());

          case 13: // com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem.RedeemOfferVM 
          return (T) new RedeemOfferVM(viewModelCImpl.redeemOfferRepo());

          case 14: // com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.registration.RewardsEmpRegVM 
          return (T) new RewardsEmpRegVM(viewModelCImpl.rewardsWalletRepository());

          case 15: // com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.rewardScreen.RewardsViewModel 
          return (T) new RewardsViewModel(viewModelCImpl.dealsCategoriesRepo());

          case 16: // com.talnetro.kotlinsbalibrary.common.ui.splash.SplashViewModel 
          return (T) new SplashViewModel(singletonCImpl.sessionDataStore(), viewModelCImpl.userDataStore(), viewModelCImpl.updateRepository());

          case 17: // com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.work_behaviour.TransactionHistoryVM 
          return (T) new TransactionHistoryVM(viewModelCImpl.transactionHistoryRepo());

          case 18: // com.talnetro.kotlinsbalibrary.common.ui.inAppUpdate.UpdateViewModel 
          // The only view model here built from the Application object rather than from
          // repositories.
          return (T) new UpdateViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 19: // com.talnetro.kotlinsbalibrary.common.ui.userDetails.viewmodel.UserDetailsViewModel 
          return (T) new UserDetailsViewModel(viewModelCImpl.userDetailsRepository(), singletonCImpl.userDetailsDao());

          case 20: // com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.my_vouchers.VouchersViewModel 
          // The only view model that receives the SavedStateHandle; it is the handle given to this
          // component's builder, so each vouchers view model sees its own.
          return (T) new VouchersViewModel(viewModelCImpl.vouchersRepo(), viewModelCImpl.savedStateHandle);

          case 21: // com.talnetro.kotlinsbalibrary.common.ui.workHistoryDetail.WorkHistoryDetailViewModel 
          // Gets two repositories: the work-history one from the first module's API and the
          // employee one from the second module's API.
          return (T) new WorkHistoryDetailViewModel(viewModelCImpl.workHistoryRepository(), viewModelCImpl.empWorkHistoryRepository());

          case 22: // com.talnetro.kotlinsbalibrary.ghantagadi.ui.workHistory.WorkHistoryViewModel 
          return (T) new WorkHistoryViewModel(viewModelCImpl.workHistoryRepository());

          // An id outside 0 to 22 throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for services: it sets the members of the location service, combining DAOs from the
   * singleton with repositories it builds new on each injection.
   */
  private static final class ServiceCImpl extends CoreApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectGisLocationService(GisLocationService gisLocationService) {
      // Delegates to the private helper; its return value is ignored.
      injectGisLocationService2(gisLocationService);
    }

    /**
     * Sets seven members: three new repositories and four DAOs read from the singleton's cached
     * database.
     */
    private GisLocationService injectGisLocationService2(GisLocationService instance) {
      GisLocationService_MembersInjector.injectGarbageCollectionRepo(instance, garbageCollectionRepo());
      GisLocationService_MembersInjector.injectLocationRepository(instance, locationRepository());
      GisLocationService_MembersInjector.injectUserDetailsDao(instance, singletonCImpl.userDetailsDao());
      GisLocationService_MembersInjector.injectLocationDao(instance, singletonCImpl.locationDao());
      GisLocationService_MembersInjector.injectNearestLatLngDao(instance, singletonCImpl.nearestLatLngDao());
      GisLocationService_MembersInjector.injectUserTravelLocDao(instance, singletonCImpl.userTravelLocDao());
      GisLocationService_MembersInjector.injectNearestLatLngRepository(instance, nearestLatLngRepository());
      return instance;
    }

    private GarbageCollectionRepo garbageCollectionRepo() {
      // Same recipe as in the activity and view-model components; each component builds its own
      // repositories.
      return new GarbageCollectionRepo(singletonCImpl.scanQrApi());
    }

    private LocationRepository locationRepository() {
      return new LocationRepository(singletonCImpl.locationApi());
    }

    private NearestLatLngRepository nearestLatLngRepository() {
      return new NearestLatLngRepository(singletonCImpl.nearestLatLngApi());
    }
  }
}
