package unnamed;

/**
 * The firmware version screen's injector (Hilt's generated injector; the first commit lacks it,
 * written from its caller FirmwareVersionUpdateListener): the screen's activity component is cast
 * to it as the screen's context becomes available. The screen has no injected fields, so its
 * inject call is reduced to that cast.
 */
public interface FirmwareVersionActivityInjector {
}
