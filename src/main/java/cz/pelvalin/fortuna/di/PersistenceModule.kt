/*
 * Registers the app's persistence layer with Koin: preference wrappers, a named SharedPreferences
 * file, one Room database and the DAOs it exposes, and the translations repository built on them.
 * Every DAO definition resolves the same AppDatabase singleton, so all of them share one database
 * instance, created lazily on first request. TranslationsRepository draws TranslationDao and
 * PersistentData from this module, but DispatcherProvider must come from another loaded module.
 */
package cz.pelvalin.fortuna.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.persistence.database.room.AppDatabase
import cz.pelvalin.fortuna.repository.TranslationsRepository
import melnotro.branchoffice2.AnalysisDao
import melnotro.branchoffice2.BranchOfficeHistoryStore
import melnotro.branchoffice2.EventStartDao
import melnotro.branchoffice2.FilterDao
import melnotro.branchoffice2.ItemDao
import melnotro.branchoffice2.PlayNavDao
import melnotro.branchoffice2.RecordDao
import melnotro.branchoffice2.RecordStore
import melnotro.branchoffice2.SearchHistoryDao
import melnotro.branchoffice2.SportDaoBase
import melnotro.branchoffice2.TopicDao
import melnotro.branchoffice2.TranslationDao
import melnotro.dispatch.DispatcherProvider
import melnotro.localisation.StringRepository
import app.preferences.RefreshTimestamps
import app.preferences.WebMessageCache
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

val persistenceModule =
    module {
        // --- Persistent data ---

        single<PersistentData> { PersistentData(get<Context>()) }
        single<RefreshTimestamps> { RefreshTimestamps(get<Context>()) }

        // --- SharedPreferences instances ---

        single<SharedPreferences>(named("ticketStates")) {
            // Registered under the "ticketStates" qualifier, so consumers must ask for it with
            // named("ticketStates"); an unqualified get<SharedPreferences>() will not resolve to
            // this file.
            androidContext().getSharedPreferences("ticketStates", Context.MODE_PRIVATE)
        }

        // --- Room database ---

        single<AppDatabase> {
            // Migrations run step by step from version 12 up to 22; for any version with no path
            // through them, fallbackToDestructiveMigration drops and recreates the tables, losing
            // stored data.
            val builder =
                Room
                    .databaseBuilder(get<Context>(), AppDatabase::class.java, "fortunaRoomDatabase")
                    .fallbackToDestructiveMigration()
                    .addMigrations(
                        AppDatabase.MIGRATION_12_13,
                        AppDatabase.MIGRATION_13_14,
                        AppDatabase.MIGRATION_14_15,
                        AppDatabase.MIGRATION_15_16,
                        AppDatabase.MIGRATION_16_17,
                        AppDatabase.MIGRATION_17_18,
                        AppDatabase.MIGRATION_18_19,
                        AppDatabase.MIGRATION_19_20,
                        AppDatabase.MIGRATION_20_21,
                        AppDatabase.MIGRATION_21_22,
                    )
            // Turns off Room's check that throws when a query runs on the main thread, so DAO
            // calls from UI code will not fail.
            builder.allowMainThreadQueries()
            builder.build()
        }
        single<PlayNavDao> { get<AppDatabase>().playNavDao() }
        single<ItemDao> { get<AppDatabase>().itemDao() }
        single<SportDaoBase> { get<AppDatabase>().sportDao() }
        single<FilterDao> { get<AppDatabase>().filterDao() }
        single<BranchOfficeHistoryStore> { get<AppDatabase>().branchOfficeHistoryStore() }
        single<TranslationDao> { get<AppDatabase>().translationDao() }
        single<RecordDao> { get<AppDatabase>().recordDao() }
        single<SearchHistoryDao> { get<AppDatabase>().searchHistoryDao() }
        single<RecordStore> { get<AppDatabase>().recordStore() }
        single<EventStartDao> { get<AppDatabase>().eventStartDao() }
        single<AnalysisDao> { get<AppDatabase>().analysisDao() }
        single<TopicDao> { get<AppDatabase>().topicDao() }

        // --- Localization ---

        single<TranslationsRepository> {
            // The binds clause below makes this one instance answer requests for both
            // StringRepository and TranslationsRepository.
            TranslationsRepository(
                get<Context>(),
                get<TranslationDao>(),
                get<PersistentData>(),
                get<DispatcherProvider>(),
            )
        } binds arrayOf(StringRepository::class, TranslationsRepository::class)
        // The flag is read once, on first resolution, and then cached as a singleton, so later
        // changes to it are not seen until the process restarts.
        single(named("isNewDesign")) { get<PersistentData>().isNewDesignEnabled }
        // A factory, so each injection builds a fresh WebMessageCache rather than sharing one.
        factory { WebMessageCache(androidContext()) }
    }
