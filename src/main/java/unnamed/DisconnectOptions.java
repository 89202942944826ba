package unnamed;

/**
 * How long a disconnect waits for work in progress to finish.
 */
public class DisconnectOptions {

    private long quiesceTimeout;

    /**
     * @param quiesceTimeout milliseconds
     */
    public DisconnectOptions setQuiesceTimeout(long quiesceTimeout) {
        this.quiesceTimeout = quiesceTimeout;
        return this;
    }

    public long getQuiesceTimeout() {
        return quiesceTimeout;
    }
}
