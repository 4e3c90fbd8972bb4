package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Google Play in-app billing: no store is reached, so a purchase stays unpaid unless
 * markPaid (a test's call) has paid that item. Purchase requests are kept.
 */
public class BillingClient {
	private final Set<String> paid = new HashSet<String>();
	public final List<String> requests = new ArrayList<String>();

	/** Answers whether the item is paid. */
	public boolean purchase(String item) {
		requests.add(item);
		return paid.contains(item);
	}

	public Set<String> owned() {
		return paid;
	}

	public void markPaid(String item) {
		paid.add(item);
	}
}
