package unnamed;

import android.graphics.Bitmap;

/**
 * 位图池接口，管理可重用位图。
 */
public interface BitmapPool {

  /**
   * 返回给定尺寸和配置的位图。
   *
   * @param width  所需位图的宽度。
   * @param height 所需位图的高度。
   * @param config 所需位图的 {@link Bitmap.Config}。
   */
  Bitmap getBitmap(int width, int height, Bitmap.Config config);

  /**
   * 返回给定尺寸的位图。
   *
   * @param width  所需位图的宽度。
   * @param height 所需位图的高度。
   */
  Bitmap getBitmap(int width, int height);

  /**
   * 将位图返回到池中，供后续重用。
   *
   * @param bitmap 提供给 BitmapPool 的位图。
   */
  void returnBitmap(Bitmap bitmap);

  /**
   * 按给定级别裁剪内存。
   *
   * @param level 裁剪级别。
   */
  void trimMemory(int level);

  /**
   * 清空池中所有位图。
   */
  void clearPool();
}
