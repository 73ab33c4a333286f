package android.taobao.atlas.remote;

/**
 * Stand-in for the bundle framework's remote marker: a class the host may reach across bundles.
 */
public interface IRemote {
}
