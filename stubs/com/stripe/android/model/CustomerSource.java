// Stand-in for Stripe Android: com.stripe.android.model.CustomerSource (a source attached to a customer).
package com.stripe.android.model;

public class CustomerSource {

    private final Source source;

    public CustomerSource(Source source) {
        this.source = source;
    }

    public String getId() {
        return source.getId();
    }

    public Source asSource() {
        return source;
    }
}
