package com.midelio.puppy.dog.wallpaper.theme.adapter;

/**
 * Has no members, and none of the adapters shown here refer to it.
 */
public final class Wallpaper_BridalAdapter$$ExternalSyntheticBackport0 {
}
