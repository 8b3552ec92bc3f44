/*
 * Returns the HLS URL field of an image response, unchanged.
 */
package melnotro.response;

import melnotro.event.ImgResponse;

public final class HlsUrlExtractor {

  public HlsUrlExtractor() {}

  public final String extractHlsUrl(ImgResponse response) {
    return response.getHlsUrl();
  }
}
