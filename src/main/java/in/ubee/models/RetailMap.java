/*
 * JSON-mapped description of one retail map, with id, version, floor and name, and static helpers
 * to parse a list of them. The list is read from the "retail_maps" array of a JSON object.
 * Equality and hashing use the id only, so entries that differ only in version or floor compare as
 * equal and collapse in sets and maps. A comparator instance is handed out for sorting.
 */
package in.ubee.models;

import in.ubee.api.private_.JsonField;
import in.ubee.api.private_.JsonMappable;
import in.ubee.api.private_.JsonMapper;
import in.ubee.models.exceptions.InvalidMappingException;

import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class RetailMap extends JsonMappable {

    @JsonField(name = "id")
    private String id;

    @JsonField(name = "version")
    private long version;

    @JsonField(name = "floor")
    private int floor;

    @JsonField(name = "name")
    private String name;

    // The entries are always mapped as RetailMap; the type argument is not used.
    public static List<RetailMap> parseRetailMapsOfClass(Class<? extends RetailMap> type, JSONObject jobj)
            throws InvalidMappingException {
        // The mapping work is done by JsonMapper.mapList.
        return JsonMapper.mapList(jobj, RetailMap.class, "retail_maps");
    }

    public static List<RetailMap> parseRetailMaps(JSONObject jobj)
            throws InvalidMappingException {
        return parseRetailMapsOfClass(RetailMap.class, jobj);
    }

    public static Comparator<RetailMap> comparator() {
        // A new comparator instance is returned on each call.
        return new RetailMapComparator();
    }


    public String getId() {
        return id;
    }

    public long getVersion() {
        return version;
    }

    public int getFloor() {
        return floor;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RetailMap retailMap = (RetailMap) o;

        // Version, floor and name are ignored.
        return id == null ? retailMap.id == null : id.equals(retailMap.id);

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() + 31 : 31;
    }

    @Override
    public String toString() {
        // Returns the name as is, so it prints null when no name was mapped.
        return getName();
    }
}
