// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), not served by any registry (the IM cloud can't be had):
// login; any account with a non-empty token succeeds and becomes the current account.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    InvocationFuture<LoginInfo> login(LoginInfo info);
}
