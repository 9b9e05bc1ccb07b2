package unnamed;

public interface Steppable {

    void start();

    void stop();

    void update(int delta, int frame);

    boolean isDone();

    int getDuration();
}
