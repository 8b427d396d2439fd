/*
 * Holds the edit-profile state: a repository, lookup lists of sectors and countries, and three
 * PublishSubjects for first-name, last-name and country input. The constructor wires each subject
 * into a debounced stream observed on the main thread. Values from each stream go to an
 * EditProfileCallback and errors to a fixed error function, and every subscription is registered
 * through addDisposable. findCountryCode and findSectorCode turn display names into codes by
 * scanning the lists, and the click listener calls them when saving.
 */
package app.editprofile;

import app.actions.ActionConsumer;
import app.di2.ModuleLambda;
import kotlin.jvm.internal.Intrinsics;
import app.repository.DrareMexRepository;

import com.brinonor.data.model.Country;
import com.brinonor.data.model.Sector;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.base.BasePresenter;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class EditProfileViewModel extends BasePresenter<EditProfileEvents> {

    /**
     * Read directly by the click listener and cast to AppRepositoryImpl to reach its API.
     */
    public final DrareMexRepository repository;
    /**
     * Raw list of Sector entries scanned by findSectorCode; it starts empty, so lookups return ""
     * until it is filled.
     */
    public final ArrayList sectors;
    /**
     * Raw list of Country entries scanned by findCountryCode, empty at construction.
     */
    public final ArrayList countries;
    public final PublishSubject firstNameSubject;
    public final PublishSubject lastNameSubject;
    public final PublishSubject countrySubject;


    public EditProfileViewModel(DrareMexRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.sectors = new ArrayList();
        this.countries = new ArrayList();
        this.firstNameSubject = PublishSubject.create();
        this.lastNameSubject = PublishSubject.create();
        this.countrySubject = PublishSubject.create();
        // Each subject is debounced by two seconds before it is handled
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Only the last value before two seconds of quiet passes through; typing "A", "An", "Ann"
        // in quick succession delivers just "Ann".
        Observable observeOn = this.firstNameSubject.debounce(2000L, unit).observeOn(AndroidSchedulers.mainThread());
        Scheduler io = Schedulers.io();
        Observable firstNameUpdates = observeOn.subscribeOn(io);
        EditProfileCallback firstNameCallback = new EditProfileCallback(this, 5);
        // Each stream gets its own pair of ActionConsumers, one for values and one for errors,
        // built from distinct numbers.
        ActionConsumer firstNameConsumer = new ActionConsumer(14, firstNameCallback);
        Function1 firstNameError = ModuleLambda.FIRST_NAME_ERROR;
        Disposable firstNameDisposable = firstNameUpdates.subscribe(firstNameConsumer, new ActionConsumer(15, firstNameError));
        // Kotlin check that subscribe returned a non-null Disposable before it is registered.
        Intrinsics.checkNotNullExpressionValue(firstNameDisposable, "private fun processFirst\u2026).disposeOnUnbind()\n    }");
        addDisposable(firstNameDisposable);
        Observable lastNameUpdates = this.lastNameSubject.debounce(2000L, unit).observeOn(AndroidSchedulers.mainThread()).subscribeOn(io);
        EditProfileCallback lastNameCallback = new EditProfileCallback(this, 6);
        ActionConsumer lastNameConsumer = new ActionConsumer(18, lastNameCallback);
        Function1 lastNameError = ModuleLambda.LAST_NAME_ERROR;
        Disposable lastNameDisposable = lastNameUpdates.subscribe(lastNameConsumer, new ActionConsumer(19, lastNameError));
        Intrinsics.checkNotNullExpressionValue(lastNameDisposable, "private fun processLastN\u2026).disposeOnUnbind()\n    }");
        addDisposable(lastNameDisposable);
        Observable countryUpdates = this.countrySubject.debounce(2000L, unit).observeOn(AndroidSchedulers.mainThread()).subscribeOn(io);
        EditProfileCallback countryCallback = new EditProfileCallback(this, 4);
        ActionConsumer countryConsumer = new ActionConsumer(16, countryCallback);
        Function1 countryError = ModuleLambda.COUNTRY_ERROR;
        Disposable countryDisposable = countryUpdates.subscribe(countryConsumer, new ActionConsumer(17, countryError));
        Intrinsics.checkNotNullExpressionValue(countryDisposable, "private fun processCount\u2026).disposeOnUnbind()\n    }");
        addDisposable(countryDisposable);
    }


    /**
     * Returns the code of the first country whose name equals str exactly and case-sensitively
     * (areEqual also accepts null). With no match or an empty list it returns "": with only
     * ("Spain", "ES") loaded, "spain" gives "".
     */
    public final String findCountryCode(String str) {
        Iterator it = this.countries.iterator();
        while (true) {
            if (!it.hasNext()) {
                return "";
            } Country country = (Country) it.next();
            if (Intrinsics.areEqual(country.getCountryName(), str)) {
                return country.getCountryCode();
            }
        }
    }

    /**
     * Same scan over sectors by user sector name; when two entries share a name, the first one
     * wins.
     */
    public final String findSectorCode(String str) {
        Iterator it = this.sectors.iterator();
        while (true) {
            if (!it.hasNext()) {
                return "";
            } Sector sector = (Sector) it.next();
            if (Intrinsics.areEqual(sector.getUserSectorName(), str)) {
                return sector.getUserSectorCode();
            }
        }
    }

}
