/*
 * Callback for a URL being opened, or tagged with a string.
 */
package unnamed;

import java.net.URL;

interface UrlCallback {
   void onUrlOpened(URL url);

   void onUrlTagged(URL url, String tag);
}
