// Stand-in for the Facebook SDK's LoginManager (sign-in; the app declares one but never uses it).
package com.facebook.login;

public class LoginManager {
}
