// Stand-in for hjq EasyHttp's IRequestType (not served by any registry): the body type of a request.
package h.k.b.h;

import com.hjq.http.model.BodyType;

public interface j_2 {
    BodyType getType();
}
