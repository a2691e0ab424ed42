package app.splash

import android.os.Bundle

/** Where the splash goes next: a destination (or nested graph) of nav_graph and its arguments. */
class SplashData(val destination: Int, val arguments: Bundle?)
