/*
 * Stand-in for the host's missing class: Robolectric 4.18.1's wallpaper shadow names this SDK 36
 * class in a method signature, and the SDK 35 android-all jar lacks it, so without it the host's
 * WallpaperManager fails to start for getWallpaper(). Nothing reads it.
 */
package android.app.wallpaper;

public class WallpaperDescription {
}
