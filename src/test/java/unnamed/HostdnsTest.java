/*
 * Checks that the endpoint URLs are built by appending a file name to the static panel URL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HostdnsTest {

    @Test
    public void endpointsHangFromThePanelUrl() {
        // The static field is saved and restored in finally, so the test's value does not leak
        // into other tests even when an assertion fails.
        String panelurl = hostdns.panelurl;
        try {
            hostdns.panelurl = "http://localhost/painel/api/";
            // With the base ending in "/", each file name is appended with no extra separator.
            assertEquals("http://localhost/painel/api/getappuser.php", hostdns.getappuser());
            assertEquals("http://localhost/painel/api/playlist.php", hostdns.playlist());
        } finally {
            hostdns.panelurl = panelurl;
        }
    }
}
