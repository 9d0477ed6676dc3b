package unnamed;

/** A task handed to ThreadHelper.postDelayed. */
public interface SafeRunnable extends Runnable {
}
