package unnamed;

public class NullListener implements Callback {
}
