// Stand-in for Audience Network (Facebook's ad service), which asks no server: an ad.
package com.facebook.ads;

public interface Ad {
}
