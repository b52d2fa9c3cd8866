package in.ubee.api.ui.views;

import in.ubee.api.exception.RetailMapImageInvalidException;
import in.ubee.api.models.Location;
import in.ubee.api.private_.BaseMapView;
import in.ubee.api.private_.FloorMapView;
import in.ubee.api.private_.Graph;
import in.ubee.api.private_.GraphSource;
import in.ubee.api.private_.Log2;
import in.ubee.api.private_.MapDataController;
import in.ubee.api.ui.listener.OnMapViewLoadListener;
import in.ubee.models.Retail;
import in.ubee.models.RetailMap;
import in.ubee.models.RetailMapImage;
import in.ubee.models.Store;

import java.util.List;

/**
 * MapView responsible drawing the map and managing navigation markers.
 */
public class InternalIndoorMapView extends BaseMapView {

  /* Properties: */
  private UserPinView userPinView;
  private StoreMarkerView storeMarkerView;
  private RetailMap retailMap;
  private Store store;
  private RouteView routeView;

  private MapState mapState;
  private FloorMapView floorMapView;

  private MapDataController mapDataController;
  private MapOptions mapOptions;

  private NavigationListener navigationListener;
  private OnStoreClickListener onStoreClickListener;

  private int balloonLayoutResId;
  private int differentFloorsErrorStringId;
  private int closeRouteLayout;
  private int routeNotAvailableErrorStringId;
  private long lastLocationUpdate;
  private boolean trackUserEnabled;

  /**
   * Removes the floor map, user pin, route and store marker views from the map.
   */
  private void clearMapViews() {
    // Each view is removed only while attached. On a fresh or already cleared map this does
    // nothing.
    setCenterView(null);
    if (floorMapView != null && floorMapView.getParent() != null) {
      removeView(floorMapView);
    }
    if (userPinView != null && userPinView.getParent() != null) {
      removeView(userPinView);
    }
    if (routeView != null && routeView.getParent() != null) {
      removeView(routeView);
    }
    if (storeMarkerView != null && storeMarkerView.getParent() != null) {
      removeView(storeMarkerView);
    }
  }

  /**
   * Notifies the navigation listener once when the goal was reached.
   */
  private void markGoalReached() {
    // Guards the callback so it fires once per arrival. It can fire again only after
    // setUserLocation moves the state back to NAVIGATING.
    if (mapState != MapState.GOAL_IS_REACHED) {
      if (navigationListener != null) {
        navigationListener.onNavigationChanged(true);
      }
      mapState = MapState.GOAL_IS_REACHED;
    }
  }

  /**
   * Moves the map to the user pin.
   */
  public void showUserPin() {
    moveToView(userPinView, false);
  }

  /**
   * Loads data for the given Retail.
   *
   * @param retail to get the data for
   * @param listener notified about the load
   */
  public void loadRetail(Retail retail, OnMapViewLoadListener listener) {
    Log2.error("IndoorMapView data change error");
    mapDataController.loadRetail(retail, listener);
  }

  /**
   * Changes the displayed RetailMap to the one sent as parameter.
   *
   * @param newRetailMap new Retail map to be initialized
   * @param newBitmap    new image of the map
   */
  public void showRetailMap(RetailMap newRetailMap, RetailMapImage newBitmap)
      throws RetailMapImageInvalidException {
    // Kept hidden while the child views are rebuilt for the new map.
    setVisibility(INVISIBLE);
    // The first map moves EMPTY to LOADED, while any other state, such as NAVIGATING, is kept
    // across map changes. The state is applied only at the end, so a throw below leaves mapState
    // unchanged.
    final MapState targetState = mapState == MapState.EMPTY ? MapState.LOADED : mapState;

    clearMapViews();

    if (floorMapView != null && floorMapView.hasBitmap() != null) {
      floorMapView.clearBitmap();
    }
    // The views have already been cleared at this point. If this throws, the map stays INVISIBLE
    // and empty.
    if (newRetailMap == null || newBitmap == null) {
      throw new RetailMapImageInvalidException("The RetailMap either does not possess a bitmap or " +
          "it is recycled");
    }

    floorMapView.loadRetailMap(newRetailMap, newBitmap);
    // Added before the route and pin views, so those later children draw on top of the floor.
    addView(floorMapView);

    if (mapOptions.showRoute) {
      // Created lazily and reused for every later map.
      if (routeView == null) {
        routeView = new RouteView(getContext());
      }
      routeView.loadRetailMap(newRetailMap, newBitmap);
      addView(routeView);
    }

    // The store marker is shown only when the selected store belongs to this map's retail.
    if (mapOptions.showStoreMarkers && store != null && store.getRetailId().equals(newRetailMap.getId())) {
      addView(storeMarkerView);
    }

    if (mapOptions.showUserPin) {
      if (userPinView == null) {
        userPinView = new UserPinView(getContext());
      }
      Location actualLocation = userPinView.getLocation();
      // The pin appears only if its last location is on this floor. Otherwise setUserLocation
      // attaches it when a matching location arrives.
      if (actualLocation != null && actualLocation.getFloor() == newRetailMap.getFloor()) {
        addView(userPinView);
      }
    }

    // Centred and positioned before becoming visible, so the new floor first appears already in
    // place.
    setCenterView(floorMapView);
    moveToView(floorMapView, false);

    setVisibility(VISIBLE);

    mapState = targetState;
    // Read by setUserLocation to decide whether the pin belongs on this floor.
    retailMap = newRetailMap;

    invalidate();
  }

  /**
   * Loads data for the Retail with the given ID.
   *
   * @param retailId to get the data for
   * @param listener notified about the load
   * @see InternalIndoorMapView#loadRetail
   */
  public void loadRetailById(String retailId, OnMapViewLoadListener listener) {
    // Rejects an empty id before building a Retail that carries only the id.
    Log2.requireNonEmpty(retailId, "retail id");
    Log2.error("IndoorMapView data change error");
    Retail retail = new Retail();
    retail.setId(retailId);
    mapDataController.loadRetail(retail, listener);
  }

  /**
   * Layout resource to use as custom balloon.
   *
   * @param balloonLayoutResId for balloon
   */
  public void setBalloonLayoutResId(int balloonLayoutResId) {
    this.balloonLayoutResId = balloonLayoutResId;
  }

  /**
   * Layout resource to use as custom close route.
   *
   * @param layoutResId for close route
   */
  public void setCloseRouteLayout(int layoutResId) {
    this.closeRouteLayout = layoutResId;
  }

  /**
   * Set up the string to present when there is no route because
   * source/destination are in different floors.
   *
   * @param differentFloorsErrorStringId error string ID
   */
  public void setDifferentFloorsErrorStringId(int differentFloorsErrorStringId) {
    this.differentFloorsErrorStringId = differentFloorsErrorStringId;
  }

  /**
   * Set up graph to display route.
   *
   * @param graphSource provides the graph used to display routes
   */
  public void setGraph(GraphSource<Graph> graphSource) {
    // Requires routeView to exist. It is created only in showRetailMap when showRoute is enabled.
    routeView.setGraph(graphSource);
  }

  /**
   * Sets the hall color of the map.
   *
   * @param hallColor the hall color
   */
  public void setHallColor(int hallColor) {
    floorMapView.setHallColor(hallColor);
  }

  /**
   * HighLight color of selected stores in the map
   *
   */
  public void setHighlightColor(int storeColor) {
    floorMapView.setHighlightColor(storeColor);
  }

  /**
   * Listener for map load events.
   */
  public void setOnMapViewLoadListener(OnMapViewLoadListener onMapViewLoadListener) {
    mapDataController.setOnMapViewLoadListener(onMapViewLoadListener);
  }

  /**
   * Listener called when a store is clicked
   */
  public void setOnStoreClickListener(OnStoreClickListener onStoreClickListener) {
    this.onStoreClickListener = onStoreClickListener;
  }

  /**
   * Makes this view behave according to the given Options.
   * Only allowed before a map is loaded.
   */
  public void setOptions(MapOptions mapOptions) {
    // Options are locked once a map is loaded, because views already added reflect the old
    // options.
    if (mapState != MapState.EMPTY) {
      throw new UnsupportedOperationException("You can not change the map options after loading it");
    }
    this.mapOptions = mapOptions;
  }

  /**
   * Sets the Retail and loads its data.
   *
   * @param retail to load
   */
  public void setRetail(Retail retail) {
    loadRetail(retail, null);
  }

  /**
   * Sets the Retail id and loads its data.
   *
   * @param retailId to load
   */
  public void setRetailById(String retailId) {
    loadRetailById(retailId, null);
  }

  /**
   * Hands the given RetailMap to the map data controller.
   *
   * @param newRetailMap new Retail map data to be initialized and parsed
   */
  public void setRetailMap(RetailMap newRetailMap) {
    this.mapDataController.setRetailMap(newRetailMap);
  }

  /**
   * Sets the color used to paint the route.
   *
   * @param routeColor the route color
   */
  public void setRouteColor(int routeColor) {
    // Requires routeView, which exists only after a map loaded with showRoute.
    routeView.setRouteColor(routeColor);
  }

  public void setRouteNotAvailableErrorStringId(int routeNotAvailableErrorStringId) {
    this.routeNotAvailableErrorStringId = routeNotAvailableErrorStringId;
  }

  /**
   * Sets the color used to paint the area of stores in the map.
   *
   * @param storeColor the store area color
   */
  public void setStoreColor(int storeColor) {
    floorMapView.setStoreColor(storeColor);
  }

  /**
   * Sets the list of stores to display in the map.
   *
   */
  public void setStores(List<Store> storeList) {
    floorMapView.setStores(storeList);
  }

  /**
   * Sets the color used to paint text in the map.
   *
   * @param textColor the text color
   */
  public void setTextColor(int textColor) {
    floorMapView.setTextColor(textColor);
  }

  public void setTrackUserEnabled(boolean trackUserEnabled) {
    this.trackUserEnabled = trackUserEnabled;
    // Jumps to the pin immediately. Later updates follow the user only while navigating.
    if (trackUserEnabled) {
      showUserPin();
    }
  }

  /**
   * Updates the user pin and the route progress with the user's location.
   *
   * @param location object with the current user's location
   */
  public void setUserLocation(Location location) {
    // Locations the controller rejects are dropped, and the rest are throttled to one per 16 ms.
    // For example, an update at 1000 ms blocks any until after 1016 ms.
    if (!mapDataController.acceptsLocation(location) || System.currentTimeMillis() <= lastLocationUpdate + 16L) {
      return; // throttle location updates
    }

    lastLocationUpdate = System.currentTimeMillis();

    if (mapOptions.showUserPin) {
      if (userPinView == null) {
        userPinView = new UserPinView(getContext());
      }
      // The pin is shown only when the location's floor equals the displayed map's floor. A null
      // location or no map hides it.
      boolean shouldShowPin = location != null && retailMap != null && location.getFloor() == retailMap.getFloor();
      // The pin is added or removed only on a change, so it is never attached twice.
      if (userPinView.getParent() == null) {
        if (shouldShowPin) {
          addView(userPinView);
        }
      } else {
        if (!shouldShowPin) {
          removeView(userPinView);
        }
      }
      // The location is stored even while hidden, so showRetailMap can show the pin when that
      // floor is loaded.
      userPinView.setLocation(location);
    }
    if (mapOptions.showRoute) {
      // Route progress is tracked only while navigating or after the goal is reached.
      if (location != null && (mapState == MapState.NAVIGATING || mapState == MapState.GOAL_IS_REACHED)) {
        int routeResult = routeView.updateRoute(location.getPoint(), mapDataController.getFloorGraph(location.getFloor()));
        // 1 means the goal was reached and above 1 means navigation resumed. Any other result
        // leaves the state as it is.
        if (routeResult == 1) {
          markGoalReached();
        } else if (routeResult > 1) {
          if (navigationListener != null) {
            navigationListener.onNavigationChanged(false);
          }
          mapState = MapState.NAVIGATING;
        }
        // Following the user happens only here, during navigation.
        if (trackUserEnabled) {
          moveToView(userPinView, false);
        }
      }
    }

    invalidate();
  }

  /**
   * Resource id for marker to apply instead of default pin.
   *
   * @param pinResId The new id for the pin
   */
  @Deprecated
  public void setUserPin(int pinResId) {
    userPinView.setPinRes(pinResId);
  }

}
