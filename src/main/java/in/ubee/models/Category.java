/*
 * Category record filled from JSON via the id and name fields, with value equality over both
 * fields.
 */
package in.ubee.models;

import in.ubee.api.private_.JsonField;
import in.ubee.api.private_.JsonMappable;

public class Category extends JsonMappable {

    @JsonField(name = "id")
    private String id;

    @JsonField(name = "name")
    private String name;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // An exact class match is required, so a subclass instance never equals a plain Category.
        if (getClass() != obj.getClass())
            return false;
        Category other = (Category) obj;
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null field adds 0, so id and name both null give 31 * (31 * 1 + 0) + 0 = 961, matching
        // equals treating null fields as equal.
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

}
