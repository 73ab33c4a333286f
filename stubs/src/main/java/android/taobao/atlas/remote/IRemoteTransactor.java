package android.taobao.atlas.remote;

import android.os.Bundle;

/**
 * Stand-in for the Atlas host's remote transactor: a call may answer later through a response.
 */
public interface IRemoteTransactor {

  /** The answer to a remote call. */
  interface IResponse {
    void OnResponse(Bundle bundle);
  }
}
