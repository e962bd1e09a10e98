// Stand-in for Stripe Android: com.stripe.android.model.Customer (its sources and the default one's id).
package com.stripe.android.model;

import java.util.ArrayList;
import java.util.List;

public class Customer {

    private final String defaultSource;
    private final List<CustomerSource> sources;

    /**
     * Stripe's Customer has no public constructor and is built by parsing JSON.
     */
    public Customer(String defaultSource, List<CustomerSource> sources) {
        this.defaultSource = defaultSource;
        this.sources = new ArrayList<>(sources);
    }

    public String getDefaultSource() {
        return defaultSource;
    }

    public List<CustomerSource> getSources() {
        return sources;
    }

    public CustomerSource getSourceById(String sourceId) {
        for (CustomerSource source : sources) {
            if (source.getId().equals(sourceId)) {
                return source;
            }
        }
        return null;
    }
}
