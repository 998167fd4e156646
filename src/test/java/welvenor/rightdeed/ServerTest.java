package welvenor.rightdeed;

import org.junit.After;
import org.junit.Before;

/** A test of screens that talk to the stand-in server: a fresh server each test, settled after. */
public abstract class ServerTest {

    @Before
    public void server() throws Exception {
        StandIn.restart();
    }

    @After
    public void settle() throws Exception {
        StandIn.settle();
    }
}
