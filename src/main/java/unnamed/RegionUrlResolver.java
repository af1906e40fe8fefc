/*
 * Maps four route policies to regional gateway paths and returns the request's string for that
 * path as the key. Any other policy yields null.
 */
package unnamed;

public final class RegionUrlResolver implements RouteProcessing.Processor {

	@Override
	public final String resolve(RouteOptions request) {
		String routeStr;
		if (request.getRoutePolicy().equals(RoutePolicy.CHINA)) {
			routeStr = "/agcgw_all/CN";
		} else if (request.getRoutePolicy().equals(RoutePolicy.RUSSIA)) {
			routeStr = "/agcgw_all/RU";
		} else if (request.getRoutePolicy().equals(RoutePolicy.GERMANY)) {
			routeStr = "/agcgw_all/DE";
		} else {
			// No route for any other region.
			if (!request.getRoutePolicy().equals(RoutePolicy.SINGAPORE)) {
				return null;
			}
			routeStr = "/agcgw_all/SG";
		}
		// The path is only the lookup key; the value returned comes from the request.
		return request.getString(routeStr);
	}

}
