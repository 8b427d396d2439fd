package app.export2;

import app.repository.DrareMexRepository;

import app.base.BasePresenter;

/**
 * Keeps the given repository and adds no state of its own.
 */
public final class AccountViewModel extends BasePresenter {
    public final DrareMexRepository repository;

    public AccountViewModel(DrareMexRepository drareMexRepository) {
        zm.b_2.O("repository", drareMexRepository);
        this.repository = drareMexRepository;
    }
}
