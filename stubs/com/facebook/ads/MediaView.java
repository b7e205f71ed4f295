// Stand-in for the Facebook Audience Network media view (the code only passes it on).
package com.facebook.ads;

public class MediaView {
}
