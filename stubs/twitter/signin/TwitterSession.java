/*
 * Stand-in for the Twitter sign-in service, which is not rebuilt: signing in and out only change
 * what isLoggedIn answers. No account is asked for and nothing goes over the network.
 */
package twitter.signin;

public final class TwitterSession {
    private boolean loggedIn;

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void logIn() {
        loggedIn = true;
    }

    public void logOut() {
        loggedIn = false;
    }
}
