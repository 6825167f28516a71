package com.talnetro.kotlinsbalibrary.common.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talnetro.kotlinsbalibrary.common.MyApplication
import com.talnetro.kotlinsbalibrary.common.api.*
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.ghantagadi.api.*
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.network.DumpYardTripApi
import com.talnetro.kotlinsbalibrary.housescanify.api.*
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideDatabase(application: Application): SbaDatabase =
        Room.databaseBuilder(application, SbaDatabase::class.java, "sba_database").build()
            .also { SbaDatabase.instance = it }

    @Provides fun provideUserDetailsDao(db: SbaDatabase) = db.userDetailsDao()
    @Provides fun provideLocationDao(db: SbaDatabase) = db.locationDao()
    @Provides fun provideNearestLatLongDao(db: SbaDatabase) = db.nearestLatLngDao()
    @Provides fun provideGisLocationDao(db: SbaDatabase) = db.gisLocDao()
    @Provides fun provideUserTravelLocDao(db: SbaDatabase) = db.userTravelLocDao()
    @Provides fun provideGarbageCollectionDao(db: SbaDatabase) = db.garbageCollectionDao()
    @Provides fun provideArchivedDao(db: SbaDatabase) = db.archivedDao()
    @Provides fun provideTripDao(db: SbaDatabase) = db.tripDao()
    @Provides fun provideTripHouseDao(db: SbaDatabase) = db.tripHouseDao()
    @Provides fun provideEmpGcDao(db: SbaDatabase) = db.empGcDao()
    @Provides fun provideEmpHouseOnMapDao(db: SbaDatabase) = db.empHouseOnMapDao()
    @Provides fun providePropertyTypeDao(db: SbaDatabase) = db.propertyTypeDao()

    @Provides
    fun providesSessionDataStore(@ApplicationContext context: Context) = SessionDataStore(context)

    /** Sends the session's token and the app id with every call of the authorize client. */
    @Provides
    fun providesOkhttpInterceptor(sessionDataStore: SessionDataStore) = Interceptor { chain ->
        val token = runBlocking { sessionDataStore.getToken() }
        chain.proceed(
            chain.request().newBuilder()
                .header("Authorization", "Bearer $token")
                .header("AppId", MyApplication.APP_ID)
                .build()
        )
    }

    @Provides
    @Singleton
    fun provideLoggingInterceptor() =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    @Provides
    @Singleton
    fun provideApiKeyInterceptor() = ApiKeyInterceptor()

    @Provides
    @Singleton
    @Named("plain")
    fun provideClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()

    @Provides
    @Singleton
    @Named("authorize")
    fun provideClientAuthorize(
        loggingInterceptor: HttpLoggingInterceptor,
        interceptor: Interceptor,
        authenticator: AppAuthenticator,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .addInterceptor(loggingInterceptor)
        .authenticator(authenticator)
        .build()

    @Provides
    @Named("rewards")
    fun provideOkHttpClient(apiKeyInterceptor: ApiKeyInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(apiKeyInterceptor).build()

    @Provides
    fun provideGson(): Gson = GsonBuilder().create()

    @Provides
    fun provideConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)

    @Provides
    fun provideScalarsConverterFactory(): ScalarsConverterFactory = ScalarsConverterFactory.create()

    @Provides
    @Singleton
    @Named("plain")
    fun provideRetrofit(
        @Named("plain") client: OkHttpClient,
        converterFactory: Converter.Factory,
        scalarsConverterFactory: ScalarsConverterFactory,
    ): Retrofit = Retrofit.Builder().baseUrl(MyApplication.BASE_URL).client(client)
        .addConverterFactory(scalarsConverterFactory).addConverterFactory(converterFactory).build()

    @Provides
    @Singleton
    @Named("authorize")
    fun provideRetrofitAuthorize(
        @Named("authorize") client: OkHttpClient,
        converterFactory: Converter.Factory,
        scalarsConverterFactory: ScalarsConverterFactory,
    ): Retrofit = Retrofit.Builder().baseUrl(MyApplication.BASE_URL).client(client)
        .addConverterFactory(scalarsConverterFactory).addConverterFactory(converterFactory).build()

    @Provides
    @Singleton
    @Named("rewards")
    fun provideRetrofitRewards(
        @Named("rewards") client: OkHttpClient,
        converterFactory: Converter.Factory,
    ): Retrofit = Retrofit.Builder().baseUrl(MyApplication.REWARDS_BASE_URL).client(client)
        .addConverterFactory(converterFactory).build()

    @Provides fun provideTokenApi(@Named("plain") r: Retrofit): TokenApi = r.create(TokenApi::class.java)

    @Provides fun provideUpdateApi(@Named("authorize") r: Retrofit): UpdateApi = r.create(UpdateApi::class.java)
    @Provides fun provideLoginApi(@Named("authorize") r: Retrofit): LoginApi = r.create(LoginApi::class.java)
    @Provides fun provideUserDetailsApi(@Named("authorize") r: Retrofit): UserDetailsApi = r.create(UserDetailsApi::class.java)
    @Provides fun provideLocationApi(@Named("authorize") r: Retrofit): LocationApi = r.create(LocationApi::class.java)
    @Provides fun provideNearestLatLngApi(@Named("authorize") r: Retrofit): NearestLatLngApi = r.create(NearestLatLngApi::class.java)
    @Provides fun provideGisApi(@Named("authorize") r: Retrofit): GisApi = r.create(GisApi::class.java)
    @Provides fun provideDutyApi(@Named("authorize") r: Retrofit): DutyApi = r.create(DutyApi::class.java)
    @Provides fun provideGcApi(@Named("authorize") r: Retrofit): ScanQrApi = r.create(ScanQrApi::class.java)
    @Provides fun provideDumpYardTripApi(@Named("authorize") r: Retrofit): DumpYardTripApi = r.create(DumpYardTripApi::class.java)
    @Provides fun provideWorkHistoryApi(@Named("authorize") r: Retrofit): WorkHistoryApi = r.create(WorkHistoryApi::class.java)
    @Provides fun provideEmpDutyApi(@Named("authorize") r: Retrofit): EmpDutyApi = r.create(EmpDutyApi::class.java)
    @Provides fun provideEmpGcApi(@Named("authorize") r: Retrofit): EmpGcApi = r.create(EmpGcApi::class.java)
    @Provides fun provideEmpWorkHistoryApi(@Named("authorize") r: Retrofit): EmpWorkHistoryApi = r.create(EmpWorkHistoryApi::class.java)
    @Provides fun provideMasterPlateApi(@Named("authorize") r: Retrofit): MasterPlateApi = r.create(MasterPlateApi::class.java)
    @Provides fun providePropertyTypeApi(@Named("authorize") r: Retrofit): PropertyTypeApi = r.create(PropertyTypeApi::class.java)

    @Provides fun provideWalletLoginWebService(@Named("rewards") r: Retrofit): EmployeeWalletLogin = r.create(EmployeeWalletLogin::class.java)
    @Provides fun provideRewardsEmpRegistrationApi(@Named("rewards") r: Retrofit): RewardsEmpRegistration = r.create(RewardsEmpRegistration::class.java)
    @Provides fun provideAboutCoinsWebService(@Named("rewards") r: Retrofit): AboutCoinsWebService = r.create(AboutCoinsWebService::class.java)
    @Provides fun provideDealsCategoriesWebService(@Named("rewards") r: Retrofit): DealsCategoriesWebService = r.create(DealsCategoriesWebService::class.java)
    @Provides fun provideOffersDetailsWebService(@Named("rewards") r: Retrofit): GetOffersDetailsWebService = r.create(GetOffersDetailsWebService::class.java)
    @Provides fun provideRedeemOfferWebService(@Named("rewards") r: Retrofit): RedeemWebService = r.create(RedeemWebService::class.java)
    @Provides fun provideRedeemHistoryWebService(@Named("rewards") r: Retrofit): RedeemHistoryWebService = r.create(RedeemHistoryWebService::class.java)
    @Provides fun provideTransactionHistoryWebService(@Named("rewards") r: Retrofit): TransactionHistoryWebService = r.create(TransactionHistoryWebService::class.java)
    @Provides fun provideVouchersWebService(@Named("rewards") r: Retrofit): VouchersWebService = r.create(VouchersWebService::class.java)
}
