/*
 * Data callback that passes the web message list through unchanged. The error-response and
 * exception hooks are overridden with empty bodies, so they do nothing here.
 */
package melnotro.response;

import fortuna.core.webmessage.data.WebMessageDto;

import melnotro.call.DataCallback;
import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;

public abstract class WebMessageProcessor  extends DataCallback<List<WebMessageDto>> {
  @Override
  public List<WebMessageDto> processResponse(List<WebMessageDto> response) {
    return response;
  }

  @Override
  public void onError(int code, ResponseBody errorBody, String message) {
  }

  @Override
  public void onException(Call call, Throwable t) {
  }

}
