/*
 * Presenter holding a repository passed in at construction; it adds nothing else to its base
 * presenter.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import app.base.BasePresenter;
import app.repository.DrareMexRepository;

public final class RepositoryViewModel extends BasePresenter {
    public final DrareMexRepository repository;

    public RepositoryViewModel(DrareMexRepository repository) {
        super();
        // Rejects a null repository with an exception before the field is set.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
