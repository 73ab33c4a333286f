package com.cytavel.corebundle.net.model.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cytavel.account.store.AccountStore;
import com.cytavel.bundlelibrary.business.command.ApiCallback;
import com.cytavel.corebundle.net.ServerStandIn;
import com.cytavel.corebundle.net.command.base.Command;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.annotate.JsonSerialize;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the framework's network request: its fields, its action and the stored token are
 * serialised with Jackson and handed to the server stand-in; the answer's {@code data} is parsed
 * into {@link #getDataClazz()} and the callback is called on the main looper, never inside
 * {@link Command#execute()}, and not at all once the callback is destroyed.
 */
public class ApiRequest<T> {

  /** The server's code for a missing or expired login. */
  public static final int CODE_TOKEN_INVALID = 401;

  static final ObjectMapper MAPPER = new ObjectMapper();

  static {
    MAPPER.configure(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS, false);
    MAPPER.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    MAPPER.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
  }

  private String action;
  private String token;
  private String systemCode;

  public ApiRequest(String action) {
    this.action = action;
  }

  public ApiRequest(String action, String systemCode) {
    this.action = action;
    this.systemCode = systemCode;
  }

  public String getAction() {
    return action;
  }

  public ApiRequest<T> setAction(String action) {
    this.action = action;
    return this;
  }

  public String getToken() {
    return token;
  }

  public ApiRequest<T> setToken(String token) {
    this.token = token;
    return this;
  }

  public String getSystemCode() {
    return systemCode;
  }

  /** Requests that need a logged-in user send the stored token, and fail without one. */
  @JsonIgnore
  public boolean isMustLogin() {
    return false;
  }

  /** The class that the answer's data is parsed into: the request's type argument by default. */
  @JsonIgnore
  @SuppressWarnings("unchecked")
  public Class<T> getDataClazz() {
    for (Class<?> c = getClass(); c != null && c != ApiRequest.class; c = c.getSuperclass()) {
      Type type = c.getGenericSuperclass();
      if (type instanceof ParameterizedType) {
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (arg instanceof Class) {
          return (Class<T>) arg;
        }
      }
    }
    return null;
  }

  public Command buildCmd(Context context, ApiCallback<? super T> callback) {
    return buildCmd(context, getDataClazz(), callback);
  }

  /** Builds the command whose answer's data is parsed into {@code clazz}. */
  protected <D> Command buildCmd(final Context context, final Class<D> clazz,
      final ApiCallback<? super D> callback) {
    return new Command() {
      @Override
      public void execute() {
        send(clazz, callback);
      }
    };
  }

  private <D> void send(Class<D> clazz, final ApiCallback<? super D> callback) {
    if (isMustLogin() && TextUtils.isEmpty(getToken())) {
      String stored = AccountStore.getInstance().getUserInfo().getToken();
      if (TextUtils.isEmpty(stored)) {
        post(callback, new Runnable() {
          @Override
          public void run() {
            callback.notLoginOrTokenInvalidError();
          }
        });
        return;
      }
      setToken(stored);
    }
    int code;
    String msg;
    D data = null;
    try {
      String answer = exchange(MAPPER.writeValueAsString(this));
      JsonNode root = MAPPER.readTree(answer);
      code = root.path("code").getIntValue();
      msg = root.path("msg").getTextValue();
      JsonNode dataNode = root.get("data");
      if (code == 0 && clazz != null && clazz != Object.class && dataNode != null
          && !dataNode.isNull()) {
        data = MAPPER.readValue(dataNode, clazz);
      }
    } catch (Exception e) {
      code = -1;
      msg = String.valueOf(e.getMessage());
    }
    final int resultCode = code;
    final String resultMsg = msg;
    final D result = data;
    post(callback, new Runnable() {
      @Override
      public void run() {
        if (resultCode == 0) {
          callback.onApiSuccess(result);
        } else if (resultCode == CODE_TOKEN_INVALID) {
          callback.notLoginOrTokenInvalidError();
        } else {
          callback.onFailed(resultCode, resultMsg);
        }
      }
    });
  }

  /** Hands the serialised request to the server and returns its answer. */
  protected String exchange(String json) {
    return ServerStandIn.handle(action, json);
  }

  private static void post(final ApiCallback<?> callback, final Runnable delivery) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (!callback.isDestroy()) {
          delivery.run();
        }
      }
    });
  }
}
