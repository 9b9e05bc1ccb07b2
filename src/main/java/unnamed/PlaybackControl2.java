package unnamed;

public abstract interface PlaybackControl2 {
  public abstract void start();
  public abstract void stop();
  public abstract void pause();
  public abstract void selectItem(int i);
  public abstract void focusItem(int i);
  public abstract void activateItem(int i);
  public abstract void setItemState(int i, boolean b);
  public abstract void resume();
  public abstract void highlightItem(int i);
  public abstract void reset();
  public abstract void show();
  public abstract void hide();
  public abstract void refresh();
  public abstract void seekTo(long l);
}
