/*
 * Retail record mapped from JSON whose identity is its id alone.
 */
package in.ubee.models;

import in.ubee.api.private_.JsonField;
import in.ubee.api.private_.JsonMappable;

public class Retail extends JsonMappable {

    @JsonField(name = "id")
    private String id;

    @JsonField(name = "name")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Retail retail = (Retail) o;

        // The name is ignored here, so two Retails with the same id but different names are equal.
        return id == null ? retail.id == null : id.equals(retail.id);

    }

    @Override
    public int hashCode() {
        // A null id hashes to 31, and an id hashes to its string hash plus 31.
        return id != null ? id.hashCode() + 31 : 31;
    }

    @Override
    public String toString() {
        // With null fields this yields "null:null".
        return id+":"+getName();
    }
}
