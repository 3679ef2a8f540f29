// Stand-in for the Facebook SDK, which is not served here: the answer to a Graph request.
package com.facebook;

public class GraphResponse {
    private final String graphPath;

    GraphResponse(String graphPath) {
        this.graphPath = graphPath;
    }

    @Override
    public String toString() {
        return "{GraphResponse: path " + graphPath + ", error: no Graph server answered}";
    }
}
