package melnotro.response;

import melnotro.hls.HlsResponse;

public final class HlsPathExtractor {

  public HlsPathExtractor() {}

  /**
   * Direct field read. A null response throws, and a missing path gives null.
   */
  public final String extractHls(HlsResponse response) {
    return response.getHls();
  }
}
