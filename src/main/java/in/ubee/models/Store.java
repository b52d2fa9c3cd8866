/*
 * Store area parsed from JSON, with a list parser that reads the "areas" array. Single-object
 * parsing goes through the AreaBase parse.
 */
package in.ubee.models;

import in.ubee.api.private_.JsonMapper;
import in.ubee.api.private_.JsonMappable;
import in.ubee.models.exceptions.InvalidMappingException;

import java.util.List;

import org.json.JSONObject;

public class Store extends AreaBase {

    public static List<Store> parseStores(JSONObject jobj) throws InvalidMappingException{
        return JsonMapper.mapList(jobj, Store.class, "areas");
    }

    public Store parseStore(JSONObject jobj) throws InvalidMappingException{
        // This calls AreaBase's parse directly, so the override below can delegate here without
        // recursing.
        return (Store)super.parse(jobj);
    }

    @Override
    public JsonMappable parse(JSONObject jobj)
            throws InvalidMappingException {
        return parseStore(jobj);
    }

    @Override
    public String toString() {
        return super.getName();
    }

}
