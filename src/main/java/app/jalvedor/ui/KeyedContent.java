/*
 * Contract for items that expose a key object and a content-type object.
 */
package app.jalvedor.ui;

public interface KeyedContent {
  Object getContentType();

  Object getKey();
}
