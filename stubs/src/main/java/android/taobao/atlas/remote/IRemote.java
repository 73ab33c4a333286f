package android.taobao.atlas.remote;

import android.os.Bundle;

/**
 * Stand-in for the Atlas host's remote contract: the host calls a bundle's part (a fragment, a
 * transactor) by a call name with its arguments; a part answers the calls it knows.
 */
public interface IRemote {

  default Bundle call(String callName, Bundle args, IRemoteTransactor.IResponse response) {
    return null;
  }

  default <T> T getRemoteInterface(Class<T> interfaceClass, Bundle extras) {
    return null;
  }
}
