/*
 * Builds the library's singleton Hilt graph: one Room database with its DAOs, and three
 * OkHttp-plus-Retrofit stacks told apart by @Named qualifiers. The plain stack only logs and
 * carries the token refresh. The authorize stack adds the stored bearer token and the app id to
 * each request, and lets AppAuthenticator renew the token on a 401. The rewards stack adds only
 * the API key and uses the rewards base URL. Each API interface is created from one of the three
 * Retrofit instances, so the qualifier on its provider alone decides which client and headers its
 * calls get.
 */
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
import retrofit2.create
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import javax.inject.Named
import javax.inject.Singleton

/**
 * The same constant must mark a client, the Retrofit built on it and every API provider that uses
 * that Retrofit.
 */
private const val PLAIN = "plain"
private const val AUTH = "authorize"
private const val REWARDS = "rewards"

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Singleton, so the whole graph shares one Room instance. The also block publishes it to
     * SbaDatabase.instance, which stays null until something first injects the database.
     */
    @Provides
    @Singleton
    fun provideDatabase(application: Application): SbaDatabase =
        Room.databaseBuilder(application, SbaDatabase::class.java, "sba_database").build()
            .also { SbaDatabase.instance = it }

    /**
     * Unscoped, since each one just asks the singleton database for its DAO.
     */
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
        // The token is read for every request, so a token saved later by login or by
        // AppAuthenticator is used by the next call without rebuilding the client. APP_ID is
        // lateinit, so a call made before the host app sets it throws.
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").header("AppId", MyApplication.APP_ID).build())
    }

    /**
     * BASIC logs only the request and response lines, not headers or bodies.
     */
    @Provides
    @Singleton
    fun provideLoggingInterceptor() =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    @Provides
    @Singleton
    fun provideApiKeyInterceptor() = ApiKeyInterceptor()

    /**
     * This client has no token interceptor and no authenticator, so a refresh made through it
     * cannot start another refresh.
     */
    @Provides
    @Singleton
    @Named(PLAIN)
    fun provideClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()

    @Provides
    @Singleton
    @Named(AUTH)
    fun provideClientAuthorize(
        loggingInterceptor: HttpLoggingInterceptor,
        interceptor: Interceptor,
        authenticator: AppAuthenticator,
    ): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(loggingInterceptor).authenticator(authenticator).build()

    /**
     * Unscoped, unlike the other clients, but its only consumer here, the rewards Retrofit, is a
     * singleton, so it is built once per component; it has no logger.
     */
    @Provides
    @Named(REWARDS)
    fun provideOkHttpClient(apiKeyInterceptor: ApiKeyInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(apiKeyInterceptor).build()

    @Provides
    fun provideGson(): Gson = GsonBuilder().create()

    @Provides
    fun provideConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)

    @Provides
    fun provideScalarsConverterFactory(): ScalarsConverterFactory = ScalarsConverterFactory.create()

    /**
     * Retrofit tries converter factories in the order they are added, so the scalars factory,
     * which handles only String and primitive types, must come before Gson, which would claim
     * every type. The base URL must end with a slash, as both MyApplication URLs do, or Retrofit
     * rejects it.
     */
    private fun retrofit(url: String, client: OkHttpClient, vararg factories: Converter.Factory): Retrofit =
        Retrofit.Builder().baseUrl(url).client(client).apply { factories.forEach(::addConverterFactory) }.build()

    @Provides
    @Singleton
    @Named(PLAIN)
    fun provideRetrofit(
        @Named(PLAIN) client: OkHttpClient,
        converterFactory: Converter.Factory,
        scalarsConverterFactory: ScalarsConverterFactory,
    ) = retrofit(MyApplication.BASE_URL, client, scalarsConverterFactory, converterFactory)

    /**
     * Same base URL and converters as the plain Retrofit; only the client differs.
     */
    @Provides
    @Singleton
    @Named(AUTH)
    fun provideRetrofitAuthorize(
        @Named(AUTH) client: OkHttpClient,
        converterFactory: Converter.Factory,
        scalarsConverterFactory: ScalarsConverterFactory,
    ) = retrofit(MyApplication.BASE_URL, client, scalarsConverterFactory, converterFactory)

    /**
     * Gson only, so every rewards body is read as JSON.
     */
    @Provides
    @Singleton
    @Named(REWARDS)
    fun provideRetrofitRewards(@Named(REWARDS) client: OkHttpClient, converterFactory: Converter.Factory) =
        retrofit(MyApplication.REWARDS_BASE_URL, client, converterFactory)

    /**
     * This must stay on the plain stack: AppAuthenticator needs TokenApi and the authorize client
     * needs AppAuthenticator, so an authorize TokenApi would close a dependency cycle that Dagger
     * rejects.
     */
    @Provides fun provideTokenApi(@Named(PLAIN) r: Retrofit): TokenApi = r.create()

    /**
     * Login also goes through the authorize stack, so even that request carries a bearer header
     * built from whatever token is stored.
     */
    @Provides fun provideUpdateApi(@Named(AUTH) r: Retrofit): UpdateApi = r.create()
    @Provides fun provideLoginApi(@Named(AUTH) r: Retrofit): LoginApi = r.create()
    @Provides fun provideUserDetailsApi(@Named(AUTH) r: Retrofit): UserDetailsApi = r.create()
    @Provides fun provideLocationApi(@Named(AUTH) r: Retrofit): LocationApi = r.create()
    @Provides fun provideNearestLatLngApi(@Named(AUTH) r: Retrofit): NearestLatLngApi = r.create()
    @Provides fun provideGisApi(@Named(AUTH) r: Retrofit): GisApi = r.create()
    @Provides fun provideDutyApi(@Named(AUTH) r: Retrofit): DutyApi = r.create()
    @Provides fun provideGcApi(@Named(AUTH) r: Retrofit): ScanQrApi = r.create()
    @Provides fun provideDumpYardTripApi(@Named(AUTH) r: Retrofit): DumpYardTripApi = r.create()
    @Provides fun provideWorkHistoryApi(@Named(AUTH) r: Retrofit): WorkHistoryApi = r.create()
    @Provides fun provideEmpDutyApi(@Named(AUTH) r: Retrofit): EmpDutyApi = r.create()
    @Provides fun provideEmpGcApi(@Named(AUTH) r: Retrofit): EmpGcApi = r.create()
    @Provides fun provideEmpWorkHistoryApi(@Named(AUTH) r: Retrofit): EmpWorkHistoryApi = r.create()
    @Provides fun provideMasterPlateApi(@Named(AUTH) r: Retrofit): MasterPlateApi = r.create()
    @Provides fun providePropertyTypeApi(@Named(AUTH) r: Retrofit): PropertyTypeApi = r.create()

    /**
     * The rewards services share the API-key client and the rewards base URL.
     */
    @Provides fun provideWalletLoginWebService(@Named(REWARDS) r: Retrofit): EmployeeWalletLogin = r.create()
    @Provides fun provideRewardsEmpRegistrationApi(@Named(REWARDS) r: Retrofit): RewardsEmpRegistration = r.create()
    @Provides fun provideAboutCoinsWebService(@Named(REWARDS) r: Retrofit): AboutCoinsWebService = r.create()
    @Provides fun provideDealsCategoriesWebService(@Named(REWARDS) r: Retrofit): DealsCategoriesWebService = r.create()
    @Provides fun provideOffersDetailsWebService(@Named(REWARDS) r: Retrofit): GetOffersDetailsWebService = r.create()
    @Provides fun provideRedeemOfferWebService(@Named(REWARDS) r: Retrofit): RedeemWebService = r.create()
    @Provides fun provideRedeemHistoryWebService(@Named(REWARDS) r: Retrofit): RedeemHistoryWebService = r.create()
    @Provides fun provideTransactionHistoryWebService(@Named(REWARDS) r: Retrofit): TransactionHistoryWebService = r.create()
    @Provides fun provideVouchersWebService(@Named(REWARDS) r: Retrofit): VouchersWebService = r.create()
}
