/*
 * Sets up the process when it starts. onCreate runs its steps in a fixed order: logging, the XML
 * stream factory properties and an error handler come first. It then builds the Room database by
 * hand and publishes it through the companion object, followed by config, network monitoring,
 * analytics and the Koin container. The database is put together step by step: a
 * DatabaseConfiguration is filled in, the generated implementation class is loaded by reflection
 * and initialised with it, and its required auto-migration specs are checked against the provided
 * ones before it is stored. Any failed check throws and stops startup.
 */
package com.brinonor

import android.app.ActivityManager
import android.app.Application
import android.net.NetworkRequest
import android.os.Build
import app.di2.ModuleLambda
import androidx.core.app.ActivityManagerCompat
import com.brinonor.data.persistence.AppDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.google.firebase.analytics.FirebaseAnalytics
import errors.installHandler
import handlers.ErrorHandler
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase.MigrationContainer
import androidx.room.RoomDatabase
import androidx.arch.core.executor.ArchTaskExecutor
import java.util.BitSet
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import timber.log.Timber
import locator.ServiceLocator
import migrations.Migration1To2
import network.NetworkCheck
import wallet.ConfigHelper

class BrinoNorApp : Application() {

    companion object {
        /**
         * Assigned first in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: BrinoNorApp

        /**
         * Assigned only after the database has been initialised and its auto-migration spec checks
         * pass; if any earlier step throws, it stays unset.
         */
        lateinit var database: AppDatabase
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // Plant the logging tree
        val forest = Timber.Forest
        val tree: Timber.Tree = Timber.DebugTree()
        // A freshly created DebugTree is never the Forest object, so this guard always passes.
        require(tree !== forest) { "Cannot plant Timber into itself." }
        Timber.plant(tree)

        // These three keys are set before any of the later setup runs, so XML stream factory
        // lookups that read them resolve to the Aalto implementation classes.
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLInputFactory",
            "com.fasterxml.aalto.stax.InputFactoryImpl"
        )
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLOutputFactory",
            "com.fasterxml.aalto.stax.OutputFactoryImpl"
        )
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLEventFactory",
            "com.fasterxml.aalto.stax.EventFactoryImpl"
        )
        installHandler(ErrorHandler(13, this))

        // Build the Room database configuration
        val migration = Migration1To2()
        val context = ServiceLocator.getApplication()
        val databaseName = "database-ambers"
        // With this constant name the check always passes.
        require(!databaseName.isBlank()) {
            "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
        }
        val journalMode = RoomDatabase.JournalMode.AUTOMATIC
        val migrationContainer = MigrationContainer()
        // This set stays empty, so the loop below never finds a conflict; it is also passed to the
        // configuration as the set of versions that need no migration.
        val migrationsNotRequiredFrom = LinkedHashSet<Int>()
        val migrationVersions = HashSet<Int>()
        // Versions 1 and 2 are hard-coded here rather than read from the migration object, and
        // only these are checked against the set above.
        migrationVersions.add(1)
        migrationVersions.add(2)
        migrationContainer.addMigrations(migration)
        // The same executor is passed as both the query executor and the transaction executor.
        val ioExecutor = ArchTaskExecutor.getIOThreadExecutor()
        for (version in migrationVersions) {
            require(!migrationsNotRequiredFrom.contains(version)) {
                "Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: $version"
            }
        }
        // No callbacks and no main-thread queries; after the journal mode come the query and
        // transaction executors, no multi-instance invalidation intent, migrations required, no
        // destructive migration on downgrade, no prepackaged database source or callback, and
        // empty type converter and auto-migration spec lists.
        val configuration = DatabaseConfiguration(
            context,
            databaseName,
            FrameworkSQLiteOpenHelperFactory(),
            migrationContainer,
            ArrayList(),
            false,
            // AUTOMATIC means write-ahead logging, except on a device low on memory.
            if (journalMode != RoomDatabase.JournalMode.AUTOMATIC) {
                journalMode
            } else if (ActivityManagerCompat.isLowRamDevice(context.getSystemService(ActivityManager::class.java)!!)) {
                RoomDatabase.JournalMode.TRUNCATE
            } else {
                RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
            },
            ioExecutor,
            ioExecutor,
            null,
            true,
            false,
            migrationsNotRequiredFrom,
            null,
            null,
            null,
            null,
            ArrayList(),
            ArrayList()
        )

        // The generated implementation is named <ClassName>_Impl in the same package
        val databaseClass = AppDatabase::class.java
        // Strips the package and the dot. Here com.brinonor.data.persistence.AppDatabase
        // becomes AppDatabase, then AppDatabase_Impl; a nested Outer.Inner would become
        // Outer_Inner_Impl.
        val fullPackage = databaseClass.`package`!!.name
        var className = databaseClass.canonicalName!!
        if (fullPackage.isNotEmpty()) {
            // The + 1 also drops the dot that follows the package name.
            className = className.substring(fullPackage.length + 1)
        }
        val implName = className.replace('.', '_') + "_Impl"
        val appDatabase: AppDatabase = try {
            // A class in the default package is looked up by the bare implementation name.
            val fullClassName = if (fullPackage.isEmpty()) implName else "$fullPackage.$implName"
            @Suppress("UNCHECKED_CAST")
            val implClass = Class.forName(fullClassName, true, databaseClass.classLoader) as Class<AppDatabase>
            implClass.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(
                "Cannot find implementation for ${databaseClass.canonicalName}. $implName does not exist"
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot access the constructor ${databaseClass.canonicalName}")
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to create an instance of ${databaseClass.canonicalName}")
        }

        // Creates the open helper and takes the callbacks, executors and type converters from the
        // configuration; the database file is opened on first use.
        appDatabase.init(configuration)

        // Match every required auto migration spec against the provided ones
        val requiredAutoMigrationSpecs = appDatabase.getRequiredAutoMigrationSpecs()
        val usedAutoMigrationSpecs = BitSet()
        val providedAutoMigrationSpecs = configuration.autoMigrationSpecs
        // Each required spec class is matched to the last provided spec assignable to it, scanning
        // from the end; with one required spec and the empty list passed above, foundIndex stays
        // -1 and require throws.
        for (spec in requiredAutoMigrationSpecs) {
            var foundIndex = -1
            for (index in providedAutoMigrationSpecs.indices.reversed()) {
                if (spec.isAssignableFrom(providedAutoMigrationSpecs[index].javaClass)) {
                    usedAutoMigrationSpecs.set(index)
                    foundIndex = index
                    break
                }
            }
            require(foundIndex >= 0) {
                "A required auto migration spec (${spec.canonicalName}) is missing in the database configuration."
            }
        }
        // Every provided spec must have been claimed by some required one; with an empty provided
        // list this loop does nothing.
        for (index in providedAutoMigrationSpecs.indices.reversed()) {
            require(usedAutoMigrationSpecs.get(index)) {
                "Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder."
            }
        }

        database = appDatabase

        ConfigHelper.initialize(applicationContext)

        val networkCallback = NetworkCheck.networkCallback
        val connectivityManager = NetworkCheck.connectivityManager
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and above only the system default network is tracked; both branches skip
            // registration when connectivityManager is null.
            connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        } else {
            // Older versions register for networks matching a request built with the builder's
            // default capabilities.
            connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
        }

        // Enable analytics collection
        val analytics = FirebaseAnalytics.getInstance(this)
        analytics.setAnalyticsCollectionEnabled(true)

        // The app's definitions: presenters and view models, the repository, the database and the
        // network clients.
        startKoin {
            // Koin is started last, after the database and config are set up; startKoin throws if
            // a Koin application is already running.
            androidContext(this@BrinoNorApp)
            modules(module(moduleDeclaration = ModuleLambda.CORE_MODULE), module(moduleDeclaration = ModuleLambda.DATA_MODULE))
        }
    }
}
