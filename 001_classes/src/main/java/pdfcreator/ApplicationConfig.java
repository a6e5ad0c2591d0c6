/*
 * Registers three JAX-RS resource classes with the runtime, which calls getClasses to find them
 * and publishes them under the webresources application path.
 */
package pdfcreator;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

@ApplicationPath("webresources")
public class ApplicationConfig extends Application {
    @Override
    public Set<Class<?>> getClasses() {
        Set<Class<?>> resources = new HashSet<>();
        resources.add(CreatePDFService.class);
        resources.add(CreateImageService.class);
        resources.add(ExtractTextFragmentService.class);
        return resources;
    }
}
