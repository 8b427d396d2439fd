package com.brinonor

import android.app.Application
import android.net.NetworkRequest
import android.os.Build
import com.brinonor.data.persistence.AppDatabase
import com.solretix.auth.j1_2
import com.google.android.gms.internal.measurement.g1_2
import errors.installHandler
import handlers.ErrorHandler
import app.connections.s_2
import j4.r_2
import j4.v_2
import j4.z_2
import java.util.BitSet
import locator.ServiceLocator
import migrations.Migration1To2
import network.NetworkCheck
import wallet.ConfigHelper

class BrinoNorApp : Application() {

    companion object {
        lateinit var instance: BrinoNorApp

        lateinit var database: AppDatabase
    }

    override fun onCreate() {
        super.onCreate()
        // Set before any other step so code run later in this process can read it; reading a
        // lateinit before assignment throws.
        instance = this

        // Plant the logging tree
        val forest = yt.d_2.a
        val tree: yt.c_2 = yt.a_2()
        // Adding the shared instance to its own list would make it forward to itself.
        require(tree !== forest) { "Cannot plant Timber into itself." }
        val trees = yt.d_2.b
        // The list and its array copy change under one lock, so c always matches b.
        synchronized(trees) {
            trees.add(tree)
            yt.d_2.c = trees.toTypedArray()
        }

        // These take effect only if set before any XML stream factory is created, so they come
        // early in startup.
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
        // isBlank also rejects a name made only of whitespace.
        require(!databaseName.isBlank()) {
            "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
        }
        val journalMode = v_2.AUTOMATIC
        val migrationContainer = s_2(1)
        val migrationsNotRequiredFrom = LinkedHashSet<Int>()
        val migrationVersions = HashSet<Int>()
        migrationVersions.add(1)
        migrationVersions.add(2)
        migrationContainer.a(migration)
        val ioExecutor = m.b_2.n
        // The set is still empty here, so this never fails; it would fail if version 1 or 2 were
        // added to it.
        for (version in migrationVersions) {
            require(!migrationsNotRequiredFrom.contains(version)) {
                "Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: $version"
            }
        }
        // The same executor fills both executor slots.
        val configuration = j4.b_2(
            context,
            databaseName,
            j1_2(),
            migrationContainer,
            ArrayList(),
            journalMode.`resolve$room_runtime_release`(context),
            ioExecutor,
            ioExecutor,
            true,
            migrationsNotRequiredFrom,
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
            className = className.substring(fullPackage.length + 1)
        }
        val implName = className.replace('.', '_') + "_Impl"
        val appDatabase: AppDatabase = try {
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

        // Must come before the unwrapOpenHelper and getOpenHelper calls below, which read this
        // helper.
        appDatabase.internalOpenHelper = appDatabase.createOpenHelper(configuration)

        // Match every required auto migration spec against the provided ones
        val requiredAutoMigrationSpecs = appDatabase.getRequiredAutoMigrationSpecs()
        val usedAutoMigrationSpecs = BitSet()
        val autoMigrationSpecs = appDatabase.autoMigrationSpecs
        val providedAutoMigrationSpecs = configuration.p
        for (spec in requiredAutoMigrationSpecs) {
            var foundIndex = -1
            // Searching from the end means the last matching provided spec wins; each used index
            // is marked.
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
            autoMigrationSpecs[spec] = providedAutoMigrationSpecs[foundIndex]
        }
        // Every provided spec must have matched a required one, or startup fails.
        for (index in providedAutoMigrationSpecs.indices.reversed()) {
            require(usedAutoMigrationSpecs.get(index)) {
                "Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder."
            }
        }

        // Add auto migrations unless a migration for the same versions exists already
        for (autoMigration in appDatabase.getAutoMigrations(autoMigrationSpecs)) {
            val migrationsByStart = configuration.d.a
            // Only the 1 to 2 entry is checked; the auto migration is added only when no migration
            // for that pair exists.
            val alreadyAdded = if (migrationsByStart.containsKey(1)) {
                (migrationsByStart[1] ?: emptyMap()).containsKey(2)
            } else {
                false
            }
            if (!alreadyAdded) {
                configuration.d.a(autoMigration)
            }
        }

        AppDatabase.unwrapOpenHelper(z_2::class.java, appDatabase.getOpenHelper())
        val autoClosingHelper = AppDatabase.unwrapOpenHelper(j4.a_2::class.java, appDatabase.getOpenHelper())
        val invalidationTracker = appDatabase.invalidationTracker
        if (autoClosingHelper != null) {
            // No auto-closer is ever configured, so this path cannot proceed
            throw NullPointerException("autoCloser")
        }
        // Write-ahead logging is on only when the resolved journal mode is WRITE_AHEAD_LOGGING.
        appDatabase.getOpenHelper().setWriteAheadLoggingEnabled(configuration.g == v_2.WRITE_AHEAD_LOGGING)
        appDatabase.callbacks = configuration.e
        appDatabase.internalQueryExecutor = configuration.h
        appDatabase.allowMainThreadQueries = configuration.f
        val serviceIntent = configuration.j
        // Built only when a service intent is configured, and then a database name is required.
        if (serviceIntent != null) {
            val name = requireNotNull(configuration.b)
            r_2(
                configuration.a,
                name,
                serviceIntent,
                invalidationTracker,
                invalidationTracker.a.internalQueryExecutor
            )
        }

        // Match every required type converter against the provided ones
        val requiredTypeConverters = appDatabase.getRequiredTypeConverters()
        val usedTypeConverters = BitSet()
        val providedTypeConverters = configuration.o
        for ((daoClass, converterClasses) in requiredTypeConverters) {
            for (converterClass in converterClasses) {
                var foundIndex = -1
                // As with specs, the last assignable provided converter wins.
                for (index in providedTypeConverters.indices.reversed()) {
                    if (converterClass.isAssignableFrom(providedTypeConverters[index].javaClass)) {
                        usedTypeConverters.set(index)
                        foundIndex = index
                        break
                    }
                }
                require(foundIndex >= 0) {
                    "A required type converter ($converterClass) for ${daoClass.canonicalName} is missing in the database configuration."
                }
                appDatabase.typeConverters[converterClass] = providedTypeConverters[foundIndex]
            }
        }
        // Any provided converter that no DAO required fails startup.
        for (index in providedTypeConverters.indices.reversed()) {
            require(usedTypeConverters.get(index)) {
                "Unexpected type converter ${providedTypeConverters[index]}. Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
            }
        }
        // Published only after every check passes; if one throws, database stays unassigned.
        database = appDatabase

        ConfigHelper.initialize(applicationContext)

        val networkCallback = NetworkCheck.networkCallback
        val connectivityManager = NetworkCheck.connectivityManager
        // registerDefaultNetworkCallback needs API 24; older devices register with an empty
        // request. A null manager skips registration.
        if (Build.VERSION.SDK_INT >= 24) {
            connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
        }

        // Enable analytics collection
        val analytics = of.a_2.a()
        val measurement = analytics.a
        measurement.b(g1_2(measurement, true, 1))
    }
}
