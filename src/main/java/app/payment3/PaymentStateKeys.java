/*
 * Holds six LambdaInstance constants. Each is built once, during class initialization, by
 * ComposeSupport.createLambda from a content lambda in SearchLambdas or ContentLambdas.
 */
package app.payment3;

import compose.LambdaInstance;

import runtime.ComposeSupport;

import screens.SearchLambdas;

import state.ContentLambdas;

public abstract class PaymentStateKeys {
    public static final LambdaInstance accountDetailsKey;
    public static final LambdaInstance institutionKey;
    public static final LambdaInstance linkedAccountsKey;
    public static final LambdaInstance merchantKey;
    public static final LambdaInstance paneKey;
    public static final LambdaInstance searchStateKey;

    static {
        // Reading the SearchLambdas and ContentLambdas fields here makes those classes initialize
        // first. Each call passes false and a distinct integer literal alongside its content
        // lambda.
        searchStateKey = ComposeSupport.createLambda(SearchLambdas.searchStateContent, false, 488311343);
        linkedAccountsKey = ComposeSupport.createLambda(SearchLambdas.linkedAccountsContent, false, -1786093263);
        institutionKey = ComposeSupport.createLambda(ContentLambdas.institutionContent, false, 938781038);
        merchantKey = ComposeSupport.createLambda(ContentLambdas.merchantContent, false, 446733392);
        paneKey = ComposeSupport.createLambda(ContentLambdas.paneContent, false, -357450060);
        accountDetailsKey = ComposeSupport.createLambda(ContentLambdas.accountDetailsContent, false, 355029313);
    }
}
