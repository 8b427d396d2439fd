// Stands in for the challenge response task of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

/**
 * A submitted answer to one challenge, waiting to be sent.
 */
public class ChallengeTask {
    public final ChallengePresenter.ChallengeData challengeData;
    public final ChallengeViewState viewState;

    public ChallengeTask(ChallengePresenter.ChallengeData challengeData, ChallengeViewState viewState) {
        this.challengeData = challengeData;
        this.viewState = viewState;
    }
}
