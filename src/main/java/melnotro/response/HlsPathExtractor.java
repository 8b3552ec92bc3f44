/*
 * Returns the HLS value carried by a livebox response, unchanged.
 */
package melnotro.response;

import melnotro.livebox.LiveboxResponse;

public final class HlsPathExtractor {

  public HlsPathExtractor() {}

  public final String extractHls(LiveboxResponse response) {
    return response.getHls();
  }
}
