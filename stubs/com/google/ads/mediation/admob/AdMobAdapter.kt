// Stand-in for the AdMob mediation adapter (Google Mobile Ads); only its class name is used.
package com.google.ads.mediation.admob

class AdMobAdapter
