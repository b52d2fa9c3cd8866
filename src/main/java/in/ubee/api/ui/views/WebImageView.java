/*
 * Shows an image fetched from a url. loadImage first checks the shared ImageCache; on a miss it
 * shows the placeholder or hides the view while an ImageLoadTask runs on a pool shared by all
 * instances. Each new load removes the previous task if it is still queued, and currentUrl records
 * the latest url requested. post is overridden so that a runnable posted while the view is
 * detached is held and then posted once the view is attached; only the last such runnable is kept.
 */
package in.ubee.api.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import in.ubee.api.private_.ImageCache;
import in.ubee.api.private_.NamedThreadFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * An {@link ImageView} that loads the image of a url asynchronously,
 * using a cached bitmap when one is available.
 */
public class WebImageView extends ImageView {

  /**
   * The queue is unbounded, so new tasks wait in it instead of starting threads beyond the single
   * core thread.
   */
  private static final ThreadPoolExecutor imageExecutor = new ThreadPoolExecutor(1, 4,
      0L, TimeUnit.MILLISECONDS,
      new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("Ubee ImageLoader Thread"));

  private Runnable loadTask;
  private Runnable pendingPost;
  private boolean attached;

  ImageCache imageCache;
  String currentUrl;
  private Drawable placeholder;


  public WebImageView(Context context) {
    super(context);
    init();
  }

  public WebImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public WebImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    setAdjustViewBounds(true);
    imageCache = ImageCache.getInstance();
    // The drawable set at construction or inflation becomes the placeholder shown during later
    // loads.
    placeholder = getDrawable();
  }

  public void loadImage(String url, String extension, boolean canHide) {
    currentUrl = url;
    // remove only takes effect if the previous task has not started yet; a task that is already
    // running is not stopped.
    imageExecutor.remove(loadTask);

    Bitmap imageBitmap = imageCache.get(url);
    if (imageBitmap != null) {
      setImageBitmap(imageBitmap);
    } else {
      // The placeholder is shown only when canHide is true; otherwise, or when there is no
      // placeholder, the view goes invisible.
      if (placeholder != null && canHide == true) {
        setImageDrawable(placeholder);
      } else {
        setVisibility(View.INVISIBLE);
      }
      loadTask = new ImageLoadTask(this, url, extension);
      imageExecutor.execute(loadTask);
    }
  }

  public void loadImage(String url, boolean canHide) {
    // The url is passed as the extension argument as well.
    loadImage(url, url, canHide);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    // A runnable held while the view was detached is posted now.
    if (pendingPost != null) {
      super.post(pendingPost);
      pendingPost = null;
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    attached = false;
    super.onDetachedFromWindow();
  }

  @Override
  public boolean post(Runnable action) {
    if (attached) {
      return super.post(action);
    }
    // Overwrites any earlier pending runnable and returns true even though nothing has been queued
    // yet.
    pendingPost = action;
    return true;
  }

  public void setImageUrl(String url) {
    loadImage(url, url, true);
  }
}
