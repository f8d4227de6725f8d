package unnamed;

/**
 * Paths are appended to panelurl with no separator, so panelurl must end with "/". They are read
 * at call time, so changing panelurl affects later calls.
 */
public class hostdns {
	// O Link base do seu ambiente de trabalho vai aqui: https://domain/Folder/api/  
	public static String panelurl    = "https://seudominio/suapasta/api/";	
		
	//Os links abaixo apontam para o painel: Mantenha as pastas
	public static String getappuser()  {return panelurl.concat("getappuser.php");}
	public static String playlist()    {return panelurl.concat("playlist.php");}
	
	public static String whatsapp = "https://"; 
	public static String telegram = "https://t.me/ExampleChannel"; 	
}
