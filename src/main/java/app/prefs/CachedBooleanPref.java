/*
 * Keeps one boolean preference cached in memory. The first getValue reads it from the store's
 * SharedPreferences, falling back to defaultValue, and later reads return the field. setValue
 * writes through with an asynchronous apply and updates the cached copy.
 */
package app.prefs;

import android.content.SharedPreferences;

import checks.Checks;

public final class CachedBooleanPref {
  public final String key;
  public final boolean defaultValue;
  public final PrefsStore storage;
  public boolean value;
  public boolean initialized;

  /**
   * Checks.notEmpty rejects an empty key before it is stored.
   */
  public CachedBooleanPref(PrefsStore storage, String key, boolean defaultValue) {
    this.storage = storage;
    Checks.notEmpty(key);
    this.key = key;
    this.defaultValue = defaultValue;
  }

  /**
   * initialized is left unchanged here, so a first getValue after this call still reads the
   * preferences once.
   */
  public final void setValue(boolean value) {
    SharedPreferences.Editor editor = this.storage.getPrefs().edit();
    editor.putBoolean(this.key, value);
    editor.apply();
    this.value = value;
  }

  public final boolean getValue() {
    if (!this.initialized) {
      this.initialized = true;
      this.value = this.storage.getPrefs().getBoolean(this.key, this.defaultValue);
    }

    return this.value;
  }
}
