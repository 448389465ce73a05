// Stand-in for Audience Network (Facebook's ad service), which asks no server: a load error.
// The stand-in never fails to load.
package com.facebook.ads;

/**
 * Carries no error code or message, unlike Audience Network's AdError.
 */
public class AdError {
}
